package joy.sdk;

import android.os.IInterface;

/**
 * Remote interface whose one call maps to FIRST_CALL_TRANSACTION in JoyPushStub.
 */
public interface JoyPushInterface
  extends IInterface
{
  public void SendMsg(String message, String extra);
}
