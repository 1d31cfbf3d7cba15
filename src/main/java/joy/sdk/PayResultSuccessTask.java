/*
 * Reports a successful payment to native code as result code 0, along with the result text.
 */
package joy.sdk;

class PayResultSuccessTask
  implements Runnable
{
  PayResultSuccessTask(JoyPay pay, String payResult) { this.pay =pay;  this.payResult =  payResult;}
  public void run()
  {
    JoyPay.nativePayResoult(0, this.payResult);
  }
  
  final JoyPay pay;
  private final String payResult;
}
