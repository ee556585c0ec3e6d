// Stand-in for the av.imageview module's bootstrap (image view, not rebuilt here); it registers nothing.
package av.imageview;

public final class TiModuleBootstrap {
}
