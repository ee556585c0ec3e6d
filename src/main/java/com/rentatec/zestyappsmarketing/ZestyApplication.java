/*
 * Boots the Titanium application. It installs fixed app metadata and an asset decryptor, runs the
 * framework's own startup, then builds a V8 runtime with six native module bootstraps loaded by
 * name through reflection. After the runtime is initialised, it posts app info, finishes startup
 * and registers module metadata, calling the static onAppCreate hooks of two modules along the
 * way. Every loading or hook failure is logged and rethrown unchecked, aborting application
 * creation.
 */
package com.rentatec.zestyappsmarketing;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class ZestyApplication extends TiApplication {
    private static final String TAG = "ZestyApplication";

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so the metadata is already in place when the framework's
        // startup runs.
        TiApplication.appInfo = new ZestyAppInfo(this);
        // The decryptor is registered and the asset cache initialised before super.onCreate, so
        // both are in place before framework startup can read any asset.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        KrollAssetCache.init(this);

        super.onCreate();

        // Each bootstrap class is looked up by name and handed to this runtime before
        // KrollRuntime.init, so all six are registered by the time the runtime starts.
        V8Runtime runtime = new V8Runtime();
        try {
            // ti.googlesignin
            Class<?> clazz = Class.forName("ti.googlesignin.TiModuleBootstrap");
            runtime.addExternalModule("ti.googlesignin", (Class) clazz);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.googlesignin.TiModuleBootstrap");
            // A missing class raises the checked ClassNotFoundException, which gets wrapped;
            // RuntimeExceptions pass through unchanged, and an Error is wrapped too.
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // ti.playservices
            Class<?> clazz = Class.forName("ti.playservices.TiModuleBootstrap");
            runtime.addExternalModule("ti.playservices", (Class) clazz);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.playservices.TiModuleBootstrap");
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // ti.map
            Class<?> clazz = Class.forName("ti.map.TiModuleBootstrap");
            runtime.addExternalModule("ti.map", (Class) clazz);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: ti.map.TiModuleBootstrap");
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // firebase.core
            Class<?> clazz = Class.forName("firebase.core.TiModuleBootstrap");
            runtime.addExternalModule("firebase.core", (Class) clazz);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: firebase.core.TiModuleBootstrap");
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // firebase.cloudmessaging
            Class<?> clazz = Class.forName("firebase.cloudmessaging.TiModuleBootstrap");
            runtime.addExternalModule("firebase.cloudmessaging", (Class) clazz);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: firebase.cloudmessaging.TiModuleBootstrap");
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        try {
            // av.imageview
            Class<?> clazz = Class.forName("av.imageview.TiModuleBootstrap");
            runtime.addExternalModule("av.imageview", (Class) clazz);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add external module: av.imageview.TiModuleBootstrap");
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        // Starts the runtime with the modules registered above; postAppInfo and postOnCreate come
        // after, so they run against an initialised runtime.
        KrollRuntime.init(this, runtime);
        this.postAppInfo();
        this.postOnCreate();

        // Module info is registered one module at a time; the two modules with onAppCreate hooks
        // get their entry only after the hook succeeds, because a failing hook throws first.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("googlesignin","ti.googlesignin","d548b85b-bfcb-43c5-a13d-a63d148ba8a0","7.3.0","ti.googlesignin","Pat Example","Apache 2","Copyright (c) 2021-present by Pat Example"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices","ti.playservices","32184149-411f-436b-92a8-c6ddb98a5fb6","18.2.0","Titanium Google Play Services module.","","Apache Public License v2","Copyright (c) 2017-2020 by Axway Appcelerator"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("map","ti.map","f0d8fd44-86d2-4730-b67d-bd454577aeee","5.6.1","External version of Map module using native Google Maps library","Appcelerator","Apache Public License v2","Copyright (c) 2013-present by Axway, Inc."));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core","firebase.core","ab3474fc-9923-4cda-a651-0dfc2ba3ad4c","6.1.3","titanium-firebase-core","Pat Example","Apache 2","Copyright (c) 2017-present by Pat Example"));
        try {
            // firebase.cloudmessaging
            Class<?> clazz = Class.forName("firebase.cloudmessaging.CloudMessagingModule");
            // Invoking with a null target works only for a static method; reaching the class by
            // name means it need not be present at compile time.
            Method onAppCreateMethod = clazz.getMethod("onAppCreate", TiApplication.class);
            onAppCreateMethod.invoke(null, this);
        } catch (Throwable t) {
            Log.e(TAG, "Error invoking: firebase.cloudmessaging.CloudMessagingModule.onAppCreate()");
            // Method.invoke wraps exceptions thrown inside the hook in InvocationTargetException,
            // so the cause is unwrapped to rethrow the hook's own exception, while lookup failures
            // such as NoSuchMethodException are wrapped as they are.
            if ((t instanceof InvocationTargetException) && (t.getCause() != null)) {
                t = t.getCause();
            }
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging","firebase.cloudmessaging","61e63a26-50eb-4ec9-9199-aff987a96a67","3.4.1","titanium-firebase-cloud-messaging","Sam Example","Apache 2","Copyright (c) 2018-present by Sam Example"));

        try {
            // av.imageview
            Class<?> clazz = Class.forName("av.imageview.ImageViewModule");
            // Same hook pattern as the messaging module above; a failure here ends startup before
            // the image view metadata is registered.
            Method onAppCreateMethod = clazz.getMethod("onAppCreate", TiApplication.class);
            onAppCreateMethod.invoke(null, this);
        } catch (Throwable t) {
            Log.e(TAG, "Error invoking: av.imageview.ImageViewModule.onAppCreate()");
            if ((t instanceof InvocationTargetException) && (t.getCause() != null)) {
                t = t.getCause();
            }
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("av.imageview","av.imageview","ec658f35-69c8-45fa-8f7c-6354b4f761b4","5.0.4","av.imageview","Alex Example","MIT","Copyright (c) 2016-present by Alex Example"));
    }

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
