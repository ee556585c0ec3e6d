// Stand-in for the Titanium runtime's KrollRuntime: init keeps the runtime it starts, and no
// JavaScript is run.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
    public static KrollRuntime instance;

    public static void init(Context context, KrollRuntime runtime) {
        instance = runtime;
    }
}
