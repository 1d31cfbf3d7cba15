/*
 * Implemented by JoyPluginManager, which routes these calls to its activity and to JoySystem's GL
 * queue.
 */
package joy.sdk;

import android.content.Context;

/**
 * What a JoyPlugin reaches through its manager: the game's context and its UI and GL threads.
 */
public interface PluginContext {
	Context getContext();

	void runOnUiThread(Runnable task);

	void runOnGLThread(Runnable task);
}
