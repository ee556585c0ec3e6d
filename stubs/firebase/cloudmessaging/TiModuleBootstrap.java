// Stand-in for the firebase.cloudmessaging module's bootstrap (Firebase cloud messaging, not rebuilt here); it registers nothing.
package firebase.cloudmessaging;

public final class TiModuleBootstrap {
}
