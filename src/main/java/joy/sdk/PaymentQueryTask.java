/*
 * Asks the pay client for payment information, and does nothing if no client has been created yet.
 */
package joy.sdk;

class PaymentQueryTask
  implements Runnable
{
  public void run()
  {
    if (JoyPay.payClient != null) {
      JoyPay.payClient.getPayment(new JoyGetPaymentResult());
    }
  }
}
