/*
 * Sends native code result code 0 with the text "exception" after card payment JSON fails to
 * parse.
 */
package joy.sdk;

class CardPayErrorTask
implements Runnable
{
CardPayErrorTask(CardPayTask parent) {
 this.parent =parent;
}

public void run()
{
JoyPay.nativePayResoult(0, "exception");
}

final CardPayTask parent;
}
