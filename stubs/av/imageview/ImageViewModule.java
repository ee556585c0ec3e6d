// Stand-in for the av.imageview module (outside code not had here): its start-up hook does nothing.
package av.imageview;

import org.appcelerator.titanium.TiApplication;

public final class ImageViewModule {
    public static void onAppCreate(TiApplication app) {
    }
}
