/*
 * Records microphone audio into an AMR file under the app's external files audio folder with
 * MediaRecorder, and reports state changes and numeric error codes to a RecorderListener. The
 * constructor publishes the instance as the static singleton. Notifications are dropped until
 * initialize sets the listener. startRecording first stops any running recording, picks or reuses
 * the output file, then prepares and starts the recorder and moves to RECORDING_STATE.
 * stopRecording releases the recorder, computes the duration and returns to IDLE_STATE.
 */
package joy.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorder extends JoyPlugin {

	public static final int IDLE_STATE = 0;
	public static final int RECORDING_STATE = 1;
	public static final int PLAYING_STATE = 2;

	/**
	 * Holds one of the *_STATE constants and is changed only through setState.
	 */
	int state = IDLE_STATE;

	/**
	 * Error codes passed to the listener's onError.
	 */
	public static final int NO_ERROR = 0;
	public static final int SDCARD_ACCESS_ERROR = 1;
	public static final int INTERNAL_ERROR = 2;
	public static final int IN_CALL_RECORD_ERROR = 3;

	private static String logTag = "JoyRecord";

	RecorderListener listener = null;

	/**
	 * startTime is in milliseconds from System.currentTimeMillis and is set only after a
	 * successful start. duration is in whole seconds.
	 */
	long startTime = 0;
	int duration = 0;

	/**
	 * Once set, this file is reused and overwritten by every later recording under the same name.
	 */
	File outputFile = null;

	/**
	 * The last AudioRecorder constructed, or null before any construction.
	 */
	private static AudioRecorder instance = null;
	public static AudioRecorder Singleton() {
		return instance;
	}

	/**
	 * Non-null only between a successful start and the next stopRecording. Every failure path in
	 * startRecording sets it back to null.
	 */
	MediaRecorder recorder = null;

	public AudioRecorder(PluginContext manager) {
		super(manager);
		instance = this;
	}

	public void initialize() {
		listener = new AudioRecorderListener(manager);
	}

	public void stopRecording() {
		// With no active recorder, the call returns without a state change or notification.
		if (recorder == null) {
			Log.v(logTag, "mRecorder == null");
			return;
		}

		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// stop fails when no audio arrived since start, so the file holds no recording.
			notifyError(INTERNAL_ERROR);
		}
		// Release runs even when stop threw, so the native recorder is always freed and the field
		// cleared.
		recorder.release();
		recorder = null;

		// Truncates to whole seconds: for example, 2999 ms elapsed gives 2.
		duration = (int) ((System.currentTimeMillis() - startTime) / 1000);

		setState(IDLE_STATE);
	}

	public void stop() {
		stopRecording();
	}
	/**
	 * Stops any running recording first, so it is finalized before a new recorder opens the same
	 * file. ".amr" is appended to outputfileName.
	 */
	public void startRecording(String outputfileName) {
		stop();
		Log.v(logTag, "after stop");

		// The file is chosen again only when the name changes. Later calls with the same name
		// record into the same file.
		if (outputFile == null || !outputFile.getName().equals(outputfileName + ".amr")) {
			// Check external storage.
			File sampleDir = Environment.getExternalStorageDirectory();
			// An unwritable storage root is replaced by /sdcard/ only when the state is
			// MEDIA_MOUNTED. Otherwise the method returns with no error notification.
			if (!sampleDir.canWrite()){
				Log.v(logTag, "the external sorage dorectory can not write, did you forget to open the permission.");
				// Fall back to /sdcard/ while the card is mounted.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					sampleDir = new File("/sdcard/");
				} else {
					Log.v(logTag, "SD card is not avaiable/writeable right now.");
					return;
				}
			}
			// Gives <storage root>/Android/data/<package name>/files/audio.
			String dir = "Android/data/" + manager.getContext().getPackageName() + "/files/audio";
			String dirdest = sampleDir.getAbsoluteFile()+"/"+dir;
			File tempDir = new File(dirdest);
			if (!tempDir.exists()) {
				try {
					// The result of mkdirs is not checked. If the folder is still missing,
					// createNewFile below throws IOException, which is reported as
					// SDCARD_ACCESS_ERROR.
					tempDir.mkdirs();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Log.v(logTag, "dir : "+tempDir.getAbsolutePath());
			try {
				outputFile = new File(tempDir + "/" + outputfileName + ".amr");
				// An existing file of that name is deleted and recreated empty before recording.
				if (outputFile.exists()){
					outputFile.delete();
				}	
				outputFile.createNewFile();
			} catch (IOException e) {
				Log.v(logTag, e.toString());
				notifyError(SDCARD_ACCESS_ERROR);
				return;
			}
		}
		Log.v(logTag, outputFile.getAbsolutePath());
		
		// MediaRecorder requires this order: audio source, then output format, then encoder and
		// output file, all before prepare.
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(outputFile.getAbsolutePath());

		try {
			// If prepare fails, the recorder is reset, released and nulled, and the state stays
			// unchanged.
			recorder.prepare();
		} catch (IOException e) {
			notifyError(INTERNAL_ERROR);
			recorder.reset();
			recorder.release();
			recorder = null;
			return;
		}

		try {
			recorder.start();
		} catch (RuntimeException exception) {
			// A failed start is reported as IN_CALL_RECORD_ERROR when the audio mode is
			// MODE_IN_CALL, and as INTERNAL_ERROR otherwise.
			AudioManager audioMngr = (AudioManager) manager.getContext().getSystemService(Context.AUDIO_SERVICE);
			boolean isInCall = (audioMngr.getMode() == AudioManager.MODE_IN_CALL);
			if (isInCall) {
				notifyError(IN_CALL_RECORD_ERROR);
			} else {
				notifyError(INTERNAL_ERROR);
			}
			recorder.reset();
			recorder.release();
			recorder = null;
			return;
		}

		startTime = System.currentTimeMillis();
		setState(RECORDING_STATE);
	}
	/**
	 * Repeating the current state sends no second notification, so the listener only hears real
	 * transitions.
	 */
	private void setState(int state) {
		if (state == this.state)
			return;

		this.state = state;
		notifyStateChanged(this.state);
	}

	static native void nativeStateChanged(int state);

	static native void nativeError(int error);

	public int getState() {
		return state;
	}

	/**
	 * Before initialize the listener is null and the change is silently dropped.
	 */
	private void notifyStateChanged(int state) {

		if (listener != null)
			listener.onStateChanged(state);

	}

	private void notifyError(int error) {
		if (listener != null)
			listener.onError(error);
	}
}
