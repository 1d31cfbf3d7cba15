/*
 * When the pool finishes loading a sample, finds the pending sound with the same id, plays it
 * through the owner, stores the returned id in the owner's loadedSoundId and removes it from the
 * pending list. A nonzero status stores -1 instead.
 */
package joy.cocos2dx.lib;

import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

import java.util.Iterator;

public class SoundLoadListener implements OnLoadCompleteListener {
	final SoundManager owner;

	public SoundLoadListener(SoundManager owner) {
		this.owner = owner;
	}

	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			for (Iterator<PendingSound> iterator = owner.pendingSounds.iterator(); iterator
					.hasNext();) {
				PendingSound ps = iterator.next();
				if (sampleId == ps.soundID) {
					owner.loadedSoundId = owner.playPending(ps.path, ps.soundID,
							ps.isLoop);
					owner.pendingSounds.remove(ps);
					// Leaving the loop straight after the removal means the iterator is not
					// advanced over the changed list.
					break;
				}
			}

		} else {
			owner.loadedSoundId = -1;
		}
		// Released on success and failure alike, so anything waiting on loadLock is freed either
		// way.
		owner.loadLock.release();
	}
}
