/*
 * Client side of the push binder. SendMsg writes the interface token and the two strings into a
 * parcel and makes a synchronous transaction (flags 0). It then rethrows any exception the service
 * wrote into the reply.
 */
package joy.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * What JoyPushStub.asInterface makes for a binder of another process: SendMsg becomes transaction
 * FIRST_CALL_TRANSACTION, written in the order JoyPushStub.onTransact reads it.
 */
class JoyPushProxy implements JoyPushInterface {
	private final IBinder remote;

	JoyPushProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	public void SendMsg(String message, String extra) {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("joy.sdk.JoyPush");
			data.writeString(message);
			data.writeString(extra);
			remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
			reply.readException();
		} catch (RemoteException e) {
			// The service's process is gone; the message is lost.
			e.printStackTrace();
		} finally {
			// Both parcels are recycled on every path, including after a RemoteException.
			reply.recycle();
			data.recycle();
		}
	}
}
