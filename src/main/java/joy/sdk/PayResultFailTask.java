/*
 * Reports a failed payment to native code as result code -1, along with the result text.
 */
package joy.sdk;

class PayResultFailTask
  implements Runnable
{
  PayResultFailTask(JoyPay pay, String payResult) { this.pay =pay; this.payResult =  payResult;    }
  public void run()
  {
    JoyPay.nativePayResoult(-1, this.payResult);
  }
  
  final JoyPay pay;
  private final String payResult;
}
