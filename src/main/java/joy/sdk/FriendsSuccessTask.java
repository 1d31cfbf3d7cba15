/*
 * Passes the raw friends response to the third-party manager's friends-success callback when run.
 */
package joy.sdk;

class FriendsSuccessTask implements Runnable {
	final FriendsRequestListener listener;
	private final String json;
	
	FriendsSuccessTask(FriendsRequestListener listener, String json) {
		this.listener = listener;
		this.json     = json;
	}
	
	@Override
	public void run() {
		JoyThirdPartManager.ThirdPartGetFriendsSucc(json);
	}
}
