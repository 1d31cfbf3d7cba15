/*
 * Reports a successful third-party login to the manager under the name "sinaweibo".
 */
package joy.sdk;

class WeiboLoginSuccessTask
  implements Runnable
{
  WeiboLoginSuccessTask(WeiboAuthListener listener) {
    this.listener = listener;
  }

  public void run()
  {
    JoyThirdPartManager.ThirdPartLoginSucc("sinaweibo");
  }

  final WeiboAuthListener listener;
}
