/*
 * Opens the camera app for a result. In onActivityResult it writes the returned bitmap as
 * photo.jpg in the app's files directory. It then posts a TakePhotoCallbackTask with that path,
 * width and height to the GL thread. Nothing is reported for other request codes, a cancel, a
 * missing bitmap or a failed write.
 */
package joy.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera app and hands its file and size to the native side.
 * Singleton returns the instance constructed last.
 */
public class JoyCamera extends JoyPlugin {

	static final int TAKE_PHOTO_REQUEST = 0x4a43;

	private static JoyCamera instance = null;

	public static JoyCamera Singleton() {
		return instance;
	}

	public JoyCamera(PluginContext manager) {
		super(manager);
		// Each construction replaces the static instance; Singleton returns null until the first.
		instance = this;
	}

	public void initialize() {
	}

	/**
	 * Starts the camera app for a result on the UI thread; the result comes through
	 * onActivityResult.
	 */
	public static void takePhoto() {
		// Needs a JoyCamera to have been constructed, or Singleton() is null here.
		Singleton().manager.runOnUiThread(new TakePhotoTask());
	}

	void startCamera() {
		// The manager's context must be an Activity; the cast below fails otherwise.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		((Activity) manager.getContext()).startActivityForResult(intent, TAKE_PHOTO_REQUEST);
	}

	/**
	 * Saves the thumbnail that the camera app returns in the "data" extra and reports it on the
	 * GL thread. Each photo overwrites the one before.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results of other requests are told apart by their code and ignored.
		if (requestCode != TAKE_PHOTO_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		Bitmap photo = data.getParcelableExtra("data");
		if (photo == null) {
			return;
		}
		File file = new File(manager.getContext().getFilesDir(), "photo.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				// Closed even if compress throws; a failure to close is caught below as well.
				out.close();
			}
		} catch (IOException e) {
			Log.e("JoyCamera", "photo not saved", e);
			return;
		}
		manager.runOnGLThread(new TakePhotoCallbackTask(this, file.getAbsolutePath(), photo.getWidth(), photo.getHeight()));
	}

	static native void takePhotoCallback(String photoPath, int width, int height);
}
