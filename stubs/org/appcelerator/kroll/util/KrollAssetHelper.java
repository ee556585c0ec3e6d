// Stand-in for the Titanium runtime's KrollAssetHelper: it keeps the installed AssetCrypt and the
// started app's AssetManager, and reads streams whole.
package org.appcelerator.kroll.util;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class KrollAssetHelper {
    /** Opens the app's encrypted assets for the runtime. */
    public interface AssetCrypt {
        InputStream openAsset(String path);
        String readAsset(String path);
        Collection<String> getAssetPaths();
    }

    public static AssetCrypt assetCrypt;
    static AssetManager assetManager;

    public static void setAssetCrypt(AssetCrypt crypt) {
        assetCrypt = crypt;
    }

    public static AssetManager getAssetManager() {
        return assetManager;
    }

    public static ByteArrayOutputStream readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (in) {
            in.transferTo(out);
        }
        return out;
    }
}
