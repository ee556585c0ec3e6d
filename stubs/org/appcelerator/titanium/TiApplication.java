// Stand-in for the Titanium runtime's TiApplication: the base of the app's Application, with the
// members the app calls. It keeps the installed app info and runs no JavaScript.
package org.appcelerator.titanium;

import android.app.Application;

public class TiApplication extends Application {
    public static ITiAppInfo appInfo;

    public void postAppInfo() {
    }

    public void postOnCreate() {
    }

    /** Called by each root activity once it is created. */
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}
