package joy.sdk;

import android.os.IInterface;

/**
 * Remote interface whose one call maps to transaction code 1 in JoyPushStub.
 */
public abstract interface JoyPushInterface
  extends IInterface
{
  public abstract void SendMsg(String message, String extra);
}
