/*
 * Captures invite title, content and target so the invite call on the listener can run later, with
 * the three strings passed through unchanged in that order.
 */
package joy.sdk;

class InviteFriendTask implements Runnable {
	private final ThirdPartListener listener;
	private final String inviteTitle;
	private final String inviteContent;
	private final String inviteTarget;
	
	InviteFriendTask(ThirdPartListener listener, String inviteTitle, String inviteContent, String inviteTarget) {
		this.listener        = listener;
		this.inviteTitle     = inviteTitle;
		this.inviteContent   = inviteContent;
		this.inviteTarget    = inviteTarget;
	}
	
	@Override
	public void run() {
		listener.JTP_ThirdPartInviteFriend(inviteTitle, inviteContent, inviteTarget);
	}
}
