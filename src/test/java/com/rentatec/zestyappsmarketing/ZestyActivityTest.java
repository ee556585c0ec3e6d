/*
 * Opens the app through its launcher intent and checks that the resolved activity is
 * ZestyActivity, that setup carried it to resumed, and that it runs under ZestyApplication.
 */
package com.rentatec.zestyappsmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZestyActivityTest {
    @Test
    public void launcherIntentOpensZestyActivityOverZestyApplication() throws Exception {
        Activity activity = StartApp.openFromLauncher();
        assertEquals(ZestyActivity.class, activity.getClass());
        assertTrue(activity.isResumed());
        assertTrue(activity.getApplication() instanceof ZestyApplication);
    }
}
