/*
 * Runs on the GL thread and passes the connection string built by the broadcast receiver to
 * JoyNetworkManager's static update.
 */
package joy.sdk;

class NetworkInfoUpdateTask
  implements Runnable
{
  NetworkInfoUpdateTask(NetworkChangeReceiver receiver, String connectionInfo) {this.receiver =receiver;  this.connectionInfo =  connectionInfo;}
  public void run()
  {
	JoyNetworkManager.updateConnectionInfo(this.connectionInfo);
  }
  
  final NetworkChangeReceiver receiver;
  private final String connectionInfo;
}
