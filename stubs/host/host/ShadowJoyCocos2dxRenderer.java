/*
 * Each native only logs its call in NativeLog, so the engine never renders, pauses or handles
 * input.
 */
package host;

import joy.cocos2dx.lib.JoyCocos2dxRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyCocos2dxRenderer's natives: records each call in NativeLog. */
@Implements(JoyCocos2dxRenderer.class)
public class ShadowJoyCocos2dxRenderer {
	/**
	 * Answers NativeLog.answer, 1 unless a test sets it, rather than a result worked out by the
	 * engine.
	 */
	@Implementation
	protected static int nativeTouchesBegin(int id, float x, float y) {
		return NativeLog.call("JoyCocos2dxRenderer.nativeTouchesBegin", id, x, y);
	}

	@Implementation
	protected static void nativeTouchesEnd(int id, float x, float y) {
		NativeLog.call("JoyCocos2dxRenderer.nativeTouchesEnd", id, x, y);
	}

	@Implementation
	protected static void nativeTouchesMove(int[] ids, float[] xs, float[] ys) {
		NativeLog.call("JoyCocos2dxRenderer.nativeTouchesMove", ids, xs, ys);
	}

	@Implementation
	protected static void nativeTouchesCancel(int[] ids, float[] xs, float[] ys) {
		NativeLog.call("JoyCocos2dxRenderer.nativeTouchesCancel", ids, xs, ys);
	}

	/**
	 * Also answers NativeLog.answer, not an engine result.
	 */
	@Implementation
	protected static int nativeKeyDown(int keyCode) {
		return NativeLog.call("JoyCocos2dxRenderer.nativeKeyDown", keyCode);
	}

	@Implementation
	protected static void nativeOnPause() {
		NativeLog.call("JoyCocos2dxRenderer.nativeOnPause");
	}

	@Implementation
	protected static void nativeOnResume() {
		NativeLog.call("JoyCocos2dxRenderer.nativeOnResume");
	}

	@Implementation
	protected static void nativeInsertText(String text) {
		NativeLog.call("JoyCocos2dxRenderer.nativeInsertText", text);
	}

	@Implementation
	protected static void nativeDeleteBackward() {
		NativeLog.call("JoyCocos2dxRenderer.nativeDeleteBackward");
	}

	@Implementation
	protected static void nativeClickedEnter() {
		NativeLog.call("JoyCocos2dxRenderer.nativeClickedEnter");
	}

	@Implementation
	protected static void nativeInit(int width, int height) {
		NativeLog.call("JoyCocos2dxRenderer.nativeInit", width, height);
	}

	@Implementation
	protected static void nativeRender() {
		NativeLog.call("JoyCocos2dxRenderer.nativeRender");
	}
}
