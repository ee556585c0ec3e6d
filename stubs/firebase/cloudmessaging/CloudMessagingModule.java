// Stand-in for the firebase.cloudmessaging module (outside code not had here): its start-up hook does nothing.
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public final class CloudMessagingModule {
    public static void onAppCreate(TiApplication app) {
    }
}
