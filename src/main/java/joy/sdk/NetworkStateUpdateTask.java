/*
 * Runs the same static update as the receiver's task, but is built by the network manager: it
 * passes a connection string to JoyNetworkManager.
 */
package joy.sdk;

class NetworkStateUpdateTask
  implements Runnable
{
  NetworkStateUpdateTask(JoyNetworkManager networkManager, String connectionInfo) { this.networkManager =networkManager;  this.connectionInfo =  connectionInfo;}
  public void run()
  {
	JoyNetworkManager.updateConnectionInfo(this.connectionInfo);
  }
  
  final JoyNetworkManager networkManager;
  private final String connectionInfo;
}
