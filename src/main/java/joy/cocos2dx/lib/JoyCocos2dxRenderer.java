/*
 * GLSurfaceView renderer that forwards the surface start, every frame, and the touch, key, text
 * and pause events to static native methods. The event Runnables call its handle methods on the GL
 * thread. For a touch down or key down, the answer goes into a static field and the waiting UI
 * thread is released through mSemaphore. Those fields and the semaphore are shared statics, so
 * only one such wait may be pending at a time.
 */
package joy.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Hands the surface size, each frame and the events that Cocos2dxGLSurfaceView queues to the
 * engine, all on the GL thread.
 */
public class JoyCocos2dxRenderer implements GLSurfaceView.Renderer {
	/**
	 * The UI thread waits here after queueing a down or key event; the event releases it once the
	 * engine has answered.
	 */
	static final AnswerSemaphore mSemaphore = new AnswerSemaphore();
	/** The engine's answer to the last down: anything but 0 consumes the touches. */
	static int mTouchEnable;
	/** The engine's answer to the last back or menu key: anything but 0 consumes it. */
	static int mHandleKey;

	private int screenWidth;
	private int screenHeight;

	/** Starts with no permits; acquire waits without throwing, as the view calls it bare. */
	static class AnswerSemaphore extends Semaphore {
		AnswerSemaphore() {
			super(0);
		}

		@Override
		public void acquire() {
			// A plain acquire could throw on interrupt and leave the later release as a spare
			// permit; the next wait would then return at once with a stale answer.
			acquireUninterruptibly();
		}
	}

	/**
	 * Must be called before the surface is created; otherwise nativeInit gets 0 by 0.
	 */
	public void setScreenWidthAndHeight(final int pSurfaceWidth, final int pSurfaceHeight) {
		this.screenWidth = pSurfaceWidth;
		this.screenHeight = pSurfaceHeight;
	}

	@Override
	public void onSurfaceCreated(final GL10 pGL10, final EGLConfig pEGLConfig) {
		nativeInit(this.screenWidth, this.screenHeight);
	}

	/**
	 * Size changes are not forwarded; nativeInit's size is the only one the native side is given.
	 */
	@Override
	public void onSurfaceChanged(final GL10 pGL10, final int pWidth, final int pHeight) {
	}

	@Override
	public void onDrawFrame(final GL10 pGL10) {
		nativeRender();
	}

	/**
	 * Returns the native answer, which TouchDownEvent stores in mTouchEnable.
	 */
	int handleActionDown(final int pID, final float pX, final float pY) {
		return nativeTouchesBegin(pID, pX, pY);
	}

	void handleActionUp(final int pID, final float pX, final float pY) {
		nativeTouchesEnd(pID, pX, pY);
	}

	void handleActionMove(final int[] pIDs, final float[] pXs, final float[] pYs) {
		nativeTouchesMove(pIDs, pXs, pYs);
	}

	void handleActionCancel(final int[] pIDs, final float[] pXs, final float[] pYs) {
		nativeTouchesCancel(pIDs, pXs, pYs);
	}

	int handleKeyDown(final int pKeyCode) {
		return nativeKeyDown(pKeyCode);
	}

	void handleOnPause() {
		nativeOnPause();
	}

	void handleOnResume() {
		nativeOnResume();
	}

	void handleInsertText(final String pText) {
		nativeInsertText(pText);
	}

	void handleDeleteBackward() {
		nativeDeleteBackward();
	}

	void handleClickedEnter() {
		nativeClickedEnter();
	}

	static native int nativeTouchesBegin(int id, float x, float y);
	static native void nativeTouchesEnd(int id, float x, float y);
	static native void nativeTouchesMove(int[] ids, float[] xs, float[] ys);
	static native void nativeTouchesCancel(int[] ids, float[] xs, float[] ys);
	static native int nativeKeyDown(int keyCode);
	static native void nativeOnPause();
	static native void nativeOnResume();
	static native void nativeInsertText(String text);
	static native void nativeDeleteBackward();
	static native void nativeClickedEnter();
	static native void nativeInit(int width, int height);
	static native void nativeRender();
}
