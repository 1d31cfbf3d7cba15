/*
 * Reports a failed third-party login to the manager under the name "sinaweibo".
 */
package joy.sdk;

class WeiboLoginFailTask
  implements Runnable
{
  WeiboLoginFailTask(WeiboAuthListener listener) { this.listener = listener; }
  
  public void run()
  {
    JoyThirdPartManager.ThirdPartLoginFail("sinaweibo");
  }
  
  final WeiboAuthListener listener;
}
