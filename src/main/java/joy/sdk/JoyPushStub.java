/*
 * Binder side of the push interface, using the descriptor joy.sdk.JoyPush. onTransact unpacks
 * incoming transactions into SendMsg calls. asInterface gives callers either the local object or a
 * proxy wrapping a remote binder.
 */
package joy.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class JoyPushStub
  extends Binder
  implements JoyPushInterface
{
  public static JoyPushInterface asInterface(IBinder binder)
  {
    JoyPushInterface push;
    // A null binder gives a null interface rather than a proxy.
    if (binder == null)
    {
      push = null;
    }
    else
    {
      // In the same process, the binder returns the stub attached in the constructor, so calls
      // skip parceling.
      IInterface localInterface = binder.queryLocalInterface("joy.sdk.JoyPush");
      if (localInterface instanceof JoyPushInterface) {
        push = (JoyPushInterface)localInterface;
      } else {
        push = new JoyPushProxy(binder);
      }
    }
    return push;
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled;
    switch (code)
    {
    default: 
      handled = super.onTransact(code, data, reply, flags);
      break;
    case FIRST_CALL_TRANSACTION: 
      // enforceInterface checks the descriptor the caller wrote. The two strings are then read in
      // the order the caller wrote them: message first, then extra.
      data.enforceInterface("joy.sdk.JoyPush");
      String message = data.readString();
      String extra = data.readString();
      SendMsg(message, extra);
      // The empty exception header lets the caller's readException return normally.
      reply.writeNoException();
      handled = true;
      break;
    // It answers with the descriptor.
    case INTERFACE_TRANSACTION: 
      reply.writeString("joy.sdk.JoyPush");
      handled = true;
    }
    return handled;
  }
  
  public JoyPushStub()
  {
    // Attaches this object under the same descriptor that asInterface queries.
    attachInterface(this, "joy.sdk.JoyPush");
  }
}
