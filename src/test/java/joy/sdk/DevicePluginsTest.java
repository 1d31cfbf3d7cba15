/*
 * Drives the SDK's device plugins (accelerometer, compass, location, connectivity, camera, audio
 * recorder, contacts) by feeding Robolectric shadows the events a device would raise, then checks
 * the native calls logged in NativeLog. Sensor events go to every listener registered with the
 * shadow SensorManager, and much of the native reporting happens on other threads, so the local
 * calls(name, n) polls until the expected count arrives. The contacts test reads and writes
 * through DeviceContactsProvider and toggles its refuseSaves flag to force failures.
 */
package joy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import host.DeviceContactsProvider;
import host.NativeLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collection;
import java.util.List;

import joy.GameTest;
import joy.JoyInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

public class DevicePluginsTest extends GameTest {

	/** The calls of that name once there are n of them (waits up to 5 s). */
	private List<NativeLog.Call> calls(String name, int n) throws InterruptedException {
		// Polls every 10 ms, at most 500 times, while fewer than n calls are logged.
		for (int i = 0; i < 500 && count(name) < n; i++) {
			Thread.sleep(10);
		}
		List<NativeLog.Call> found = calls(name);
		// Requires exactly n, so the same call that waits also proves that no extra call arrived,
		// as after stopCompass.
		assertEquals(name, n, found.size());
		return found;
	}

	private ShadowSensorManager sensors() {
		return shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE));
	}

	private void send(Sensor sensor, float... values) {
		// Delivers one event with those values to every listener registered for the sensor, as if
		// the hardware had reported it.
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
	}

	@Test
	public void accelerometerReportsGoodReadingsAndFailures() throws Exception {
		JoyAccelerometer.startAcce();
		// With no accelerometer registered yet, startAcce must report initAcceInfoFailed with code
		// 3.
		idleUi();
		assertEquals(3, awaitCall("JoyAccelerometer.initAcceInfoFailed").arg(0));

		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors().addSensor(sensor);
		JoyAccelerometer.startAcce();
		idleUi();
		send(sensor, 5, 5, 5);
		JoyAccelerometer.Singleton().onAccuracyChanged(sensor, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
		send(sensor, 1, 2, 9.8f);
		// Of the two readings sent, only the one after the accuracy change, (1, 2, 9.8), is
		// forwarded: exactly one update is required.
		NativeLog.Call update = calls("JoyAccelerometer.updateAcceInfo", 1).get(0);
		assertEquals(List.of(1f, 2f, 9.8f), update.args.subList(0, 3));

		// A restart 1 s later is not failed by the first start's timeout, only by its own.
		var main = shadowOf(Looper.getMainLooper());
		JoyAccelerometer.stopAcce();
		main.idleFor(Duration.ofSeconds(1));
		JoyAccelerometer.startAcce();
		// On the virtual main-looper clock the restart happens at 1 s; at 2 s only the earlier
		// failure is counted, and at 3 s, 2 s after the restart, its own failure makes two.
		main.idleFor(Duration.ofSeconds(1));
		calls("JoyAccelerometer.initAcceInfoFailed", 1);
		main.idleFor(Duration.ofSeconds(1));
		calls("JoyAccelerometer.initAcceInfoFailed", 2);
	}

	@Test
	public void compassReportsHeadingUntilStopped() throws Exception {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		sensors().addSensor(sensor);
		JoyCompass.startCompass();
		idleUi();
		send(sensor, 90, 0, 0);
		// The heading is the first value of the orientation event, 90.
		assertEquals(90f, awaitCall("JoyCompass.updateComapssInfo").arg(0));
		JoyCompass.stopCompass();
		idleUi();
		send(sensor, 10, 0, 0);
		// Still exactly one update: the reading of 10 sent after stopCompass is not forwarded.
		calls("JoyCompass.updateComapssInfo", 1);
	}

	@Test
	public void networkLocationReachesNative() throws Exception {
		// Listening must start before the shadow LocationManager delivers the network fix, whose
		// latitude and longitude become the first two native arguments.
		JoyGeolocation.startLocation();
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(31.2);
		location.setLongitude(121.5);
		shadowOf((LocationManager) game.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idleUi();
		NativeLog.Call call = awaitCall("JoyGeolocation.updateLocationInfo");
		assertEquals(List.of(31.2, 121.5), call.args.subList(0, 2));
	}

	@Test
	public void connectivityChangesReachNative() throws Exception {
		// The report made at start-up is the first of the three expected calls.
		calls("JoyNetworkManager.updateConnectionInfo", 1);
		for (DetailedState state : new DetailedState[] { DetailedState.CONNECTED, DetailedState.DISCONNECTED }) {
			NetworkInfo wifi = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == DetailedState.CONNECTED);
			// The SDK reports the network by its type name, so the test sets it to WIFI by
			// reflection.
			ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
			game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
			idleUi();
		}
		List<NativeLog.Call> infos = calls("JoyNetworkManager.updateConnectionInfo", 3);
		assertEquals("WIFI", infos.get(1).arg(0));
		// The DISCONNECTED broadcast must be reported as NO_NETWORK rather than by type name.
		assertEquals(JoyNetworkManager.NO_NETWORK, infos.get(2).arg(0));
	}

	@Test
	public void photoResultReachesNative() throws Exception {
		JoyCamera.takePhoto();
		idleUi();
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
		// The cancelled result must be ignored and only the OK one handled, so exactly one
		// takePhotoCallback arrives, with a path to a file that exists and the bitmap's width 4
		// and height 3.
		JoyInterface.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, photo);
		JoyInterface.onActivityResult(started.requestCode, Activity.RESULT_OK, photo);
		NativeLog.Call call = calls("JoyCamera.takePhotoCallback", 1).get(0);
		assertTrue(new File((String) call.arg(0)).exists());
		assertEquals(List.of(4, 3), call.args.subList(1, 3));
	}

	@Test
	public void audioRecorderRecordsAmrForWholeSeconds() throws Exception {
		AudioRecorder recorder = AudioRecorder.Singleton();
		recorder.startRecording("voice");
		// The recording goes to Android/data/<package>/files/audio/<name>.amr under external
		// storage, and the file exists as soon as recording starts.
		assertEquals(new File(Environment.getExternalStorageDirectory(),
				"Android/data/" + game.getPackageName() + "/files/audio/voice.amr").getAbsolutePath(),
				recorder.outputFile.getAbsolutePath());
		assertTrue(recorder.outputFile.exists());
		assertEquals(recorder.outputFile.getAbsolutePath(), shadowOf(recorder.recorder).getOutputPath());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadowOf(recorder.recorder).getAudioEncoder());
		assertEquals(AudioRecorder.RECORDING_STATE, recorder.getState());
		ShadowSystemClock.advanceBy(Duration.ofMillis(2900));
		recorder.stopRecording();
		assertEquals(AudioRecorder.IDLE_STATE, recorder.getState());
		// 2900 ms of recording gives a duration of 2, so the duration is counted in whole seconds.
		assertEquals(2, recorder.duration);
		// Recording and then idle must be reported in that order, the idle one on the GL thread.
		List<NativeLog.Call> states = calls("AudioRecorder.nativeStateChanged", 2);
		assertEquals(List.of(AudioRecorder.RECORDING_STATE), states.get(0).args);
		assertEquals(List.of(AudioRecorder.IDLE_STATE), states.get(1).args);
		assertTrue(states.get(1).thread.startsWith("GLThread"));
		recorder.startRecording("clip");
		// A later start with another name records to a new file, so the recorder is usable again
		// after a stop.
		assertEquals("clip.amr", new File(shadowOf(recorder.recorder).getOutputPath()).getName());
	}

	@Test
	public void audioRecorderReleasesARecorderThatFailsToStop() throws Exception {
		AudioRecorder recorder = AudioRecorder.Singleton();
		recorder.startRecording("voice");
		// a stop with no audio yet fails, as a device's recorder does
		recorder.recorder = new MediaRecorder() {
			@Override
			public void stop() {
				throw new RuntimeException("stop failed.");
			}
		};
		recorder.stopRecording();
		assertEquals(List.of(AudioRecorder.INTERNAL_ERROR), awaitCall("AudioRecorder.nativeError").args);
		assertEquals(AudioRecorder.IDLE_STATE, recorder.getState());
		recorder.startRecording("voice");
		assertEquals(AudioRecorder.RECORDING_STATE, recorder.getState());
	}

	@Test
	public void audioRecorderReportsUnusableStorage() throws Exception {
		File root = Files.createTempDirectory("sd").toFile();
		// A plain file named Android takes the place of the directory the audio path needs, so
		// startRecording must report SDCARD_ACCESS_ERROR and stay idle.
		new File(root, "Android").createNewFile();
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		AudioRecorder recorder = AudioRecorder.Singleton();
		recorder.startRecording("voice");
		assertEquals(List.of(AudioRecorder.SDCARD_ACCESS_ERROR), awaitCall("AudioRecorder.nativeError").args);
		assertEquals(AudioRecorder.IDLE_STATE, recorder.getState());
	}

	@Test
	public void contactsAreCreatedSearchedSavedAndRefused() throws Exception {
		JoyContacts.createContact("{\"name\":\"Zoe\",\"phone\":\"555-1\"}", 1);
		assertEquals("Zoe", new JSONObject((String) awaitCall("JoyContacts.createSuccess").arg(0)).get("name"));
		JoyContacts.createContact("{\"name\":\"Adam\",\"phone\":\"555-2\"}", 2);
		// The second argument of createSuccess is the handle given to createContact, here 2.
		assertEquals(2, calls("JoyContacts.createSuccess", 2).get(1).arg(1));

		JoyContacts.searchContacts(3);
		JSONArray found = new JSONArray((String) awaitCall("JoyContacts.searchSuccess").arg(0));
		assertEquals(2, found.length());
		// Adam comes first although he was created second, so the results are not in insertion
		// order.
		assertEquals("Adam", found.getJSONObject(0).get("name"));
		assertEquals("555-2", found.getJSONObject(0).get("phone"));
		assertEquals("Zoe", found.getJSONObject(1).get("name"));

		JoyContacts.saveContact("{\"name\":\"Eve\",\"phone\":\"555-3\"}", 4);
		NativeLog.Call saved = awaitCall("JoyContacts.saveSuccess");
		assertEquals("Eve", new JSONObject((String) saved.arg(0)).get("name"));
		assertEquals(4, saved.arg(1));

		// With inserts refused, both create and save must fail with 0, UNKNOWN_ERROR and their own
		// handle.
		DeviceContactsProvider.refuseSaves = true;
		JoyContacts.createContact("{\"name\":\"Bob\"}", 5);
		assertEquals(List.of(0, "UNKNOWN_ERROR", 5), awaitCall("JoyContacts.failed").args);
		JoyContacts.saveContact("{\"name\":\"Bob\"}", 6);
		assertEquals(List.of(0, "UNKNOWN_ERROR", 6), calls("JoyContacts.failed", 2).get(1).args);

		// rows that can't be read as JSON fail the search and the read-back
		DeviceContactsProvider.refuseSaves = false;
		JoyContacts.Singleton().contactAccessor = new ContactAccessor(game.getContentResolver()) {
			@Override
			Collection<JSONObject> getContacts() throws JSONException {
				throw new JSONException("bad row");
			}

			@Override
			JSONObject getContactById(String rawId) throws JSONException {
				throw new JSONException("bad row");
			}
		};
		JoyContacts.searchContacts(7);
		// The failed calls add up across the test, so this search is the third entry and the next
		// save the fourth.
		assertEquals(List.of(0, "UNKNOWN_ERROR", 7), calls("JoyContacts.failed", 3).get(2).args);
		JoyContacts.saveContact("{\"name\":\"Bob\"}", 8);
		assertEquals(List.of(0, "UNKNOWN_ERROR", 8), calls("JoyContacts.failed", 4).get(3).args);
	}
}
