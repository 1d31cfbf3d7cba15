/*
 * Robolectric tests of the cocos2dx layer against the launched example game. Each test drives a
 * view, sensor, sound pool, font cache or ClipView. Most then check what reached the engine
 * through NativeLog, usually as one string built by log. Setting NativeLog.answer changes what the
 * engine returns, which lets the tests see engine answers passed back to Android. idleUi runs
 * posted UI work, and log drains the GL thread first, so the string's order is the order in which
 * calls reached the engine.
 */
package joy.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;

import host.NativeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import joy.GameTest;
import joy.sdk.ClipView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class Cocos2dxTest extends GameTest {
	/**
	 * Common prefix of the renderer's native calls; log cuts it and any further prefix text, so
	 * with prefix R + "Touches" the call "JoyCocos2dxRenderer.nativeTouchesBegin" shows as
	 * "Begin".
	 */
	private static final String R = "JoyCocos2dxRenderer.native";

	/** The native calls whose names start with prefix, after it, with their arguments unless arrays. */
	private String log(String prefix) {
		drainGl();
		String s = "";
		for (NativeLog.Call c : NativeLog.calls()) {
			if (c.name.startsWith(prefix)) {
				// Each entry is the name after the prefix, then the argument list unless it is
				// empty or starts with an int array, then a space; for example a key-down for code
				// 4 under prefix R + "KeyDown" gives "[4] ".
				s += c.name.substring(prefix.length()) + (c.args.isEmpty() || c.arg(0) instanceof int[] ? "" : c.args) + " ";
			}
		}
		return s;
	}

	@Test
	public void touchesReachEngineAndDownsAnswerWithIt() {
		Cocos2dxGLSurfaceView v = game.glView;
		// This first down is consumed while NativeLog.answer still has its starting value.
		assertTrue(v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0)));
		PointerCoords a = new PointerCoords(), b = new PointerCoords();
		a.x = 10; a.y = 20; b.x = 30; b.y = 40;
		// Two pointers with ids 0 and 7; this action logs as Begin for pointer 7 only, as the
		// expected string shows.
		MotionEvent two = MotionEvent.obtain(0, 0, 0x0105, 2, new int[] {0, 7}, new PointerCoords[] {a, b}, 0, 1, 1, 0, 0, 0, 0);
		// From here the engine answers 0, so onTouchEvent reports this second down as not
		// consumed.
		NativeLog.answer = 0;
		assertFalse(v.onTouchEvent(two));
		// The first action logs End for pointer 7; move and cancel log without arguments because
		// theirs start with int arrays.
		for (int action : new int[] {0x0106, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL}) {
			two.setAction(action);
			v.onTouchEvent(two);
		}
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
		assertEquals("Begin[0, 10.0, 20.0] Begin[7, 30.0, 40.0] End[7, 30.0, 40.0] Move Cancel End[0, 10.0, 20.0] ", log(R + "Touches"));
		assertEquals(0, JoyCocos2dxRenderer.mSemaphore.availablePermits());
	}

	@Test
	public void backAndMenuAreConsumedAsEngineAnswers() {
		// Back is consumed under the starting answer; once the answer is set to 0, menu is not,
		// and key codes 4 and 82 reach the engine in that order.
		assertTrue(game.glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		NativeLog.answer = 0;
		assertFalse(game.glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertEquals("[4] [82] ", log(R + "KeyDown"));
	}

	@Test
	public void viewPauseAndResumeReachEngine() {
		// The first Resume in the expected log comes from launch, so pausing and resuming adds
		// Pause and a second Resume.
		controller.pause().resume();
		assertEquals("Resume Pause Resume ", log(R + "On"));
	}

	@Test
	public void imeOpensEditsAndClosesForEngine() {
		Cocos2dxEditText t = game.editText;
		// The text "abc" and the opaque background only appear once idleUi runs the posted task.
		Cocos2dxGLSurfaceView.openIMEKeyboard("abc", 0);
		idleUi();
		assertEquals("abc", t.getText().toString());
		assertEquals(255, t.getBackground().getAlpha());
		t.append("d");
		// Appending one character sends the whole new text, "abcd", to the engine.
		assertEquals("[abcd]", awaitCall("Cocos2dxGLSurfaceView.nativeSetEditText").args.toString());
		// After the length limit of 3 is applied, setting "abcd" leaves "abc".
		Cocos2dxGLSurfaceView.setEditTextMaxLength(3);
		idleUi();
		t.setText("abcd");
		Cocos2dxGLSurfaceView.setEditTextInputType(1);
		Cocos2dxGLSurfaceView.setPasswardType(1);
		Cocos2dxGLSurfaceView.changeEditBoxCutsorPos(1);
		idleUi();
		assertEquals("abc", t.getText().toString());
		assertEquals(1, t.getSelectionStart());
		// Input type 1 together with password type 1 gives a numeric password field, whose three
		// characters display as three bullets until the password type is set back to 0.
		assertEquals(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD, t.getInputType());
		assertEquals("\u2022\u2022\u2022", t.getTransformationMethod().getTransformation(t.getText(), t).toString());
		Cocos2dxGLSurfaceView.setPasswardType(0);
		idleUi();
		assertEquals("abc", t.getTransformationMethod().getTransformation(t.getText(), t).toString());
		// Enter reaches the engine as ClickedEnter, and the done action ends editing, which leaves
		// the background transparent and the input type TYPE_NULL.
		t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		t.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(0, t.getBackground().getAlpha());
		assertEquals(EditorInfo.TYPE_NULL, t.getInputType());
		t.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(2, count("Cocos2dxGLSurfaceView.nativeLostEditBoxFocus"));
		game.glView.insertText("x");
		game.glView.deleteBackward();
		// Only renderer calls match this prefix: OnResume from launch, the Enter key, then the
		// view's insert and delete.
		assertEquals("OnResume ClickedEnter InsertText[x] DeleteBackward ", log(R));
	}

	@Test
	public void accelerometerReadingsReachEngineTurnedToScreen() {
		SensorManager sm = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(s);
		// With the display at 90 degrees, the reading (1, 2, 3) reaches the engine as (2, -1, 3).
		// After the landscape qualifier the same reading gives (-2, 1, 3), and timestamp 5 passes
		// through unchanged both times.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		new Cocos2dxAccelerometer(game).enable();
		SensorEventBuilder e = SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {1, 2, 3}).setTimestamp(5);
		shadowOf(sm).sendSensorEventToListeners(e.build());
		RuntimeEnvironment.setQualifiers("+land");
		shadowOf(sm).sendSensorEventToListeners(e.build());
		assertEquals("[2.0, -1.0, 3.0, 5] [-2.0, 1.0, 3.0, 5] ", log("Cocos2dxAccelerometer.onSensorChanged"));
	}

	/** Reports the load of path once n plays are pending (a failed load stays pending). */
	private static void loaded(SoundManager sm, String path, boolean ok, int n) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds, for n pending plays. It then fires
		// the shadow pool's load notification for path whether or not that count was reached.
		for (int i = 0; sm.pendingSounds.size() < n && i < 500; i++) {
			Thread.sleep(10);
		}
		shadowOf(sm.soundPool).notifyPathLoaded(path, ok);
	}

	@Test
	public void soundEffectPlaysOnceLoadedAndFailedLoadAnswersMinusOne() throws Exception {
		final SoundManager sm = new SoundManager(game);
		final int[] ids = new int[4];
		// The next load answers 0, as a device's SoundPool does for a file it can't open. Played
		// on a thread of its own, so that a play that waits for it can't hold up the GL thread.
		((AtomicInteger) ReflectionHelpers.getField(shadowOf(sm.soundPool), "soundIds")).set(0);
		Thread missing = new Thread(new Runnable() {
			public void run() {
				ids[0] = sm.playEffect("/missing.ogg", false);
			}
		});
		missing.setDaemon(true);
		missing.start();
		// Waits at most five seconds; ids[0] is checked either way.
		missing.join(5000);
		assertEquals(-1, ids[0]);
		game.glView.queueEvent(new Runnable() {
			public void run() {
				ids[1] = sm.playEffect("/a.ogg", false);
				ids[2] = sm.playEffect("/b.ogg", false);
				ids[3] = sm.playEffect("/b.ogg", false);
			}
		});
		// Each load is reported only after its play is pending: a succeeds and b fails. The last
		// call waits for two pending entries, because the first failed b play stays pending while
		// the second joins it.
		loaded(sm, "/a.ogg", true, 1);
		loaded(sm, "/b.ogg", false, 1);
		loaded(sm, "/b.ogg", false, 2);
		drainGl();
		ShadowSoundPool pool = shadowOf(sm.soundPool);
		assertEquals(1, pool.getPathPlaybacks("/a.ogg").size());
		assertEquals(-1, ids[2]);
		assertEquals(-1, ids[3]);
		// Replaying the loaded a.ogg returns the id of its first play and adds a second playback,
		// while b.ogg never plays.
		assertEquals(ids[1], sm.playEffect("/a.ogg", false));
		assertEquals(2, pool.getPathPlaybacks("/a.ogg").size());
		assertFalse(pool.wasPathPlayed("/b.ogg"));
	}

	@Test
	public void typefaceCacheGivesSameAssetFontTwice() {
		// Adds a zip of test fonts as an asset path; the second lookup must return the very same
		// Typeface object, which shows it is cached.
		game.getAssets().addAssetPath(getClass().getResource("/font-assets.zip").getPath());
		Typeface t = TypefaceCache.get(game, "fonts/AndroidClock.ttf");
		assertNotNull(t);
		assertSame(t, TypefaceCache.get(game, "fonts/AndroidClock.ttf"));
	}

	@Test
	public void clipViewMasksAllButCentreSquare() {
		final List<RectF> rects = new ArrayList<RectF>();
		ClipView clip = new ClipView(game);
		// With an 800 by 1000 layout the uncovered area is the centre 300-pixel square, (800 -
		// 300) / 2 = 250 to 549 across and (1000 - 300) / 2 = 350 to 649 down.
		clip.layout(0, 0, 800, 1000);
		clip.draw(new Canvas() {
			@Override
			public void drawRect(float l, float t, float r, float b, Paint p) {
				// Every mask rectangle uses 0xAA000000, black with alpha 0xAA, so it is partly
				// transparent.
				assertEquals(0xAA000000, p.getColor());
				rects.add(new RectF(l, t, r, b));
			}
		});
		int[][] points = {{250, 350}, {549, 649}, {400, 500}, {249, 500}, {550, 500}, {400, 349}, {400, 650}, {0, 0}, {799, 999}};
		for (int i = 0; i < points.length; i++) {
			boolean masked = false;
			for (RectF r : rects) {
				masked |= r.contains(points[i][0], points[i][1]);
			}
			// The first three points lie inside or on the edge of the square and must stay
			// uncovered; the other six, just outside each edge or at the far corners, must fall in
			// some rectangle.
			assertEquals(i > 2, masked);
		}
	}
}
