/*
 * Base class for plugins that hold a PluginContext. Subclasses must implement initialize and may
 * override the empty resume, pause and activity-result hooks.
 */
package joy.sdk;

import android.content.Intent;

public abstract class JoyPlugin {
	PluginContext manager;

	public JoyPlugin(PluginContext manager) {
		this.manager = manager;
	}

	public abstract void initialize();

	public void onResume() {
	}

	public void onPause() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
