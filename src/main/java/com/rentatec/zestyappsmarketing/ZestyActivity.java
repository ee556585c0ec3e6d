/*
 * Names the app's root activity; all behavior comes from TiRootActivity unchanged.
 */
package com.rentatec.zestyappsmarketing;

import org.appcelerator.titanium.TiRootActivity;

public final class ZestyActivity extends TiRootActivity
{
}
