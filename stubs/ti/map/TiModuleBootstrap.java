// Stand-in for the ti.map module's bootstrap (Google maps, not rebuilt here); it registers nothing.
package ti.map;

public final class TiModuleBootstrap {
}
