// Stand-in for the runtime's native ti.cloak library, which is not here: the key is the SHA-256
// digest of the salt it is given. It cannot open the real app's assets, and nothing here tries to.
package ti.cloak;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Binding {
    public static byte[] getKey(byte[] salt) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(salt);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
