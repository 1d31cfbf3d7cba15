/*
 * A one-method hook through which the game receives each string reply.
 */
package joy;

/**
 * 游戏回调接口，原生层的应答在UI线程上通过它交给游戏
 */
public interface JoyCallback {
	void onCallback(String value);
}
