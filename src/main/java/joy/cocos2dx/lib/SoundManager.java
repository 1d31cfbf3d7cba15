/*
 * Keeps one SoundPool and a map from path to loaded sound ID. playEffect loads an unknown path,
 * queues a PendingSound and blocks on loadLock until SoundLoadListener releases it with
 * loadedSoundId set. A known path goes straight to playPending. pendingSounds, loadedSoundId and
 * loadLock are package-visible so that listener can reach them.
 */
package joy.cocos2dx.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

/**
 * Plays sound effects. The first play of a path loads it and waits until SoundLoadListener has
 * played it; later plays of the path play at once, and a failed load is tried again at the
 * next play. A path starting with "/" is a file, any other an asset. Load completions arrive
 * on the looper of the thread that built this (the UI thread if it has none), so play from
 * another thread, such as the game thread.
 */
public class SoundManager {
	private static final int MAX_STREAMS = 5;

	private final Context context;
	final SoundPool soundPool;
	/** Sound IDs by path, kept once a load of the path succeeded. */
	private final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();
	/** Plays waiting for their load to complete. */
	final ArrayList<PendingSound> pendingSounds = new ArrayList<PendingSound>();
	/** The stream ID of the pending play, or -1 when its load failed. */
	int loadedSoundId;
	/** Released by SoundLoadListener when a load completes. */
	final Semaphore loadLock = new Semaphore(0);

	@SuppressWarnings("deprecation")
	public SoundManager(Context context) {
		this.context = context;
		// Up to MAX_STREAMS effects play together, on the music volume.
		this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
	}

	/**
	 * Returns the stream ID, or -1 when the sound can't be loaded.
	 */
	public int playEffect(String path, boolean isLoop) {
		Integer soundID = soundIds.get(path);
		if (soundID != null) {
			return playPending(path, soundID, isLoop);
		}
		try {
			// An asset that can't be opened as a descriptor throws IOException here and yields -1.
			soundID = path.startsWith("/") ? soundPool.load(path, 1)
					: soundPool.load(context.getAssets().openFd(path), 1);
		} catch (IOException e) {
			return -1;
		}
		// SoundPool.load returns 0 when it fails; nothing is cached then, so the next play of the
		// path tries the load again.
		if (soundID == 0) {
			return -1;
		}
		pendingSounds.add(new PendingSound(this, path, soundID, isLoop));
		// Waits uninterruptibly, so an interrupt can't leave the listener's release as a spare
		// permit for the next load.
		loadLock.acquireUninterruptibly();
		if (loadedSoundId != -1) {
			soundIds.put(path, soundID);
		}
		return loadedSoundId;
	}

	public int playPending(String path, int soundID, boolean isLoop) {
		// Full volume on both sides, priority 1, rate 1; a loop of -1 repeats until stopped and 0
		// plays once. Returns the stream ID, or 0 when the pool can't play.
		return soundPool.play(soundID, 1, 1, 1, isLoop ? -1 : 0, 1);
	}
}
