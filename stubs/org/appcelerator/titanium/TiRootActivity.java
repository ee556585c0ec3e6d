// Stand-in for the Titanium runtime's root activity: once created, it hands itself to its
// application's verifyCustomModules, as the runtime does. It shows nothing of its own.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TiApplication) getApplication()).verifyCustomModules(this);
    }
}
