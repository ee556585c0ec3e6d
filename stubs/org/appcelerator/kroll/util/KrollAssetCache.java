// Stand-in for the Titanium runtime's asset cache: it caches nothing, and hands the started app's
// assets to KrollAssetHelper.
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache {
    public static void init(Context context) {
        KrollAssetHelper.assetManager = context.getAssets();
    }
}
