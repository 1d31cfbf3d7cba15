/*
 * Reports a failed login to the third-party manager under the name "sinaweibo".
 */
package joy.sdk;

class LoginFailTask implements Runnable {
	final WeiboAuthListener owner;
	
	LoginFailTask(WeiboAuthListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		JoyThirdPartManager.ThirdPartLoginFail("sinaweibo");
	}
}
