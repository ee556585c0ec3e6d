// Stand-in for the ti.googlesignin module's bootstrap (Google sign-in, not rebuilt here); it registers nothing.
package ti.googlesignin;

public final class TiModuleBootstrap {
}
