/*
 * Holds the path, sample id and loop flag of a sound whose load is still pending, with its owning
 * manager.
 */
package joy.cocos2dx.lib;

public class PendingSound {
	public PendingSound(SoundManager owner, String path, int soundID,
			boolean isLoop) {
		this.owner = owner;
		this.path = path;
		this.soundID = soundID;
		this.isLoop = isLoop;
	}

	public int soundID;
	public boolean isLoop;
	public String path;
	final SoundManager owner;
}
