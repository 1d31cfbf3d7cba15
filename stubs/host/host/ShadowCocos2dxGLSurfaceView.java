package host;

import joy.cocos2dx.lib.Cocos2dxGLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Native engine stand-in for Cocos2dxGLSurfaceView's natives: records each call in NativeLog. A
 * view's shadow must extend its parent's, here ShadowGLSurfaceView.
 */
@Implements(Cocos2dxGLSurfaceView.class)
public class ShadowCocos2dxGLSurfaceView extends ShadowGLSurfaceView {
	@Implementation
	protected static void nativeLostEditBoxFocus() {
		NativeLog.call("Cocos2dxGLSurfaceView.nativeLostEditBoxFocus");
	}

	@Implementation
	protected static void nativeSetEditText(String text) {
		NativeLog.call("Cocos2dxGLSurfaceView.nativeSetEditText", text);
	}
}
