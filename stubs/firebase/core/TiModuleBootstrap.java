// Stand-in for the firebase.core module's bootstrap (Firebase core, not rebuilt here); it registers nothing.
package firebase.core;

public final class TiModuleBootstrap {
}
