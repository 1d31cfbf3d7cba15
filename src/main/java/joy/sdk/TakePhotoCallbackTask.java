package joy.sdk;

/**
 * Runnable that carries a photo's path and size to JoyCamera.takePhotoCallback.
 */
class TakePhotoCallbackTask implements Runnable {
	final JoyCamera camera;
	private final String photoPath;
	private final int width;
	private final int height;

	/**
	 * 關於JoyCamera的一個callback.
	 * @param photoPath 圖片的path
	 * @param width 圖片的寬
	 * @param height 圖片的高
	 */
	TakePhotoCallbackTask(JoyCamera camera, String photoPath, int width, int height) {
		this.camera = camera;
		this.photoPath = photoPath;
		this.width = width;
		this.height = height;
	}

	/**
	 * 回傳拍照的結果.
	 */
	public void run() {
		// Passes the values captured when the task was built.
		JoyCamera.takePhotoCallback(photoPath, width, height);
	}
}
