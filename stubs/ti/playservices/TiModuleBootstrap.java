// Stand-in for the ti.playservices module's bootstrap (Google Play services, not rebuilt here); it registers nothing.
package ti.playservices;

public final class TiModuleBootstrap {
}
