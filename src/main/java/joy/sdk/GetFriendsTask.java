/*
 * Defers a friends-list request to the listener so it can run on another thread.
 */
package joy.sdk;

class GetFriendsTask implements Runnable {
	private final ThirdPartListener listener;
	
	GetFriendsTask(ThirdPartListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.JTP_ThirdPartGetFriends();
	}
}
