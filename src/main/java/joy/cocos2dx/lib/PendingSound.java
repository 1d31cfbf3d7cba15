package joy.cocos2dx.lib;

/**
 * A sound whose load is still running. It is matched by soundID when the load completes.
 */
public class PendingSound {
	public PendingSound(SoundManager soundmanager, String s, int i,
			boolean flag) {
		owner = soundmanager;
		path = s;
		soundID = i;
		isLoop = flag;
	}

	public int soundID;
	public boolean isLoop;
	public String path;
	final SoundManager owner;
}
