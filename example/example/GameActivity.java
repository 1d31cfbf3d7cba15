/*
 * Builds one FrameLayout holding the edit text under the GL view and connects the view to its
 * renderer and its edit text. It then starts the SDK. The lifecycle overrides forward pause,
 * resume and activity results to both the view and the SDK.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import joy.JoyInterface;
import joy.cocos2dx.lib.Cocos2dxEditText;
import joy.cocos2dx.lib.Cocos2dxGLSurfaceView;
import joy.cocos2dx.lib.JoyCocos2dxRenderer;

/**
 * A short example game: the GL view with its edit text, the renderer, and the SDK set going and
 * told of the Activity's lifecycle.
 */
public class GameActivity extends Activity {
	public Cocos2dxGLSurfaceView glView;
	public Cocos2dxEditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		editText = new Cocos2dxEditText(this);
		layout.addView(editText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		glView = new Cocos2dxGLSurfaceView(this);
		glView.setCocos2dxRenderer(new JoyCocos2dxRenderer());
		glView.setCocos2dxEditText(editText);
		// FrameLayout draws later children on top, so the GL view covers the edit text.
		layout.addView(glView);
		setContentView(layout);

		// Runs last, after the view has its renderer and its edit text, because the view is handed
		// to the SDK here.
		JoyInterface.initialize(this, glView, "demoAppKey", "demoChannel");
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
		JoyInterface.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
		JoyInterface.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JoyInterface.onActivityResult(requestCode, resultCode, data);
	}
}
