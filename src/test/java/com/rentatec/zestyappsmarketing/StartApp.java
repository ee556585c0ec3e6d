package com.rentatec.zestyappsmarketing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: `mvn test -Dtest=StartApp` opens the app under Robolectric the way a
 * launcher does and prints what came up. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Resolves the launcher intent for the app's package and opens that activity. */
    static Activity openFromLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveActivity(launcher, 0);
        return Robolectric.buildActivity(
                Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = openFromLauncher();

        ITiAppInfo info = TiApplication.appInfo;
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("activity:    " + activity.getClass().getName());
        System.out.println("app info:    " + info.getName() + ", " + info.getId() + ", " + info.getVersion());
        ((V8Runtime) KrollRuntime.instance).externalModules.forEach((name, bootstrap) ->
                System.out.println("module:      " + name + " -> " + bootstrap.getName()));
        for (KrollModuleInfo module : KrollModule.customModuleInfos) {
            System.out.println("module info: " + module.id + " " + module.version + " (" + module.name + ")");
        }
    }
}
