/*
 * Creates each asset font once and returns the stored Typeface on later calls, using a
 * synchronized get over a static map keyed by asset path.
 */
package joy.cocos2dx.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

	private final static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	public static synchronized Typeface get(Context c, String assetPath) {
		if (!cache.containsKey(assetPath)) {

			Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
			cache.put(assetPath, t);
		}
		return cache.get(assetPath);
	}
}
