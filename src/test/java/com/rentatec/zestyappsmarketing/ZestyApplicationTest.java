/*
 * Checks what ZestyApplication startup left in the runtime. The V8Runtime in KrollRuntime.instance
 * must list six external modules in a fixed order, each mapped to the TiModuleBootstrap class in
 * its own package. KrollModule.customModuleInfos must end with the same six ids in the same order.
 * TiApplication.appInfo must be a ZestyAppInfo whose id is both the package name and
 * BuildConfig.APPLICATION_ID.
 */
package com.rentatec.zestyappsmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Android creates ZestyApplication from the manifest before each test; these check what its onCreate started. */
@RunWith(RobolectricTestRunner.class)
public class ZestyApplicationTest {
    /**
     * Order matters: both checks compare against this list in registration order, so reordering
     * startup's registrations fails them.
     */
    private static final List<String> MODULES = List.of("ti.googlesignin", "ti.playservices", "ti.map",
            "firebase.core", "firebase.cloudmessaging", "av.imageview");

    @Test
    public void startupGivesTheRuntimeTheSixModulesAndRegistersTheirInfos() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZestyApplication);
        V8Runtime runtime = (V8Runtime) KrollRuntime.instance;
        // The map keeps insertion order, so copying its keys to a list compares names and order
        // together.
        assertEquals(MODULES, new ArrayList<>(runtime.externalModules.keySet()));
        // Each module's bootstrap is expected in its own package, e.g. "ti.map" gives
        // "ti.map.TiModuleBootstrap".
        runtime.externalModules.forEach((name, bootstrap) ->
                assertEquals(name + ".TiModuleBootstrap", bootstrap.getName()));
        // The list keeps the infos of earlier starts in this sandbox: this start added the last six.
        List<KrollModuleInfo> infos = KrollModule.customModuleInfos;
        // Only the tail is compared, e.g. after two starts the list holds 12 infos and subList(6,
        // 12) is checked.
        assertEquals(MODULES, infos.subList(infos.size() - MODULES.size(), infos.size()).stream()
                .map(info -> info.id).collect(Collectors.toList()));
    }

    @Test
    public void runtimeHoldsTheAppsInfo() {
        assertTrue(TiApplication.appInfo instanceof ZestyAppInfo);
        // Ties the info's id to the running package, and the next line to the build constant, so
        // the two must agree.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), TiApplication.appInfo.getId());
        assertEquals(BuildConfig.APPLICATION_ID, TiApplication.appInfo.getId());
    }
}
