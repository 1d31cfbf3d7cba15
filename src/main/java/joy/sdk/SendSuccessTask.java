/*
 * Reports a sent post, reading the sender's content field when the task runs.
 */
package joy.sdk;

class SendSuccessTask implements Runnable {
	final SendRequestListener sender;
	
	SendSuccessTask(SendRequestListener sender) {
		this.sender = sender;
	}
	
	@Override
	public void run() {
		JoyThirdPartManager.ThirdPartSendWeiboSucc(sender.content);
	}
}
