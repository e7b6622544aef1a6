/*
 * Static helpers that report whether Conscrypt can be used and whether its runtime version is
 * 2.1.0 or newer.
 */
package t9;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static boolean isSupported() {
        return okhttp3.internal.platform.ConscryptPlatform.Companion.isSupported();
    }

    // Whether the Conscrypt version is at least 2.1.0.
    public static boolean atLeastVersion2_1_0() {
        Conscrypt.Version version = Conscrypt.version();
        // Compares major, then minor, then patch: 3.0.0 passes on major, 2.2.5 passes on minor,
        // 2.1.x reaches the patch test, and 2.0.9 or 1.9.9 fail.
        return version.major() > 2 || version.major() == 2 &&
                (version.minor() > 1 || version.minor() == 1 && version.patch() >= 0);
    }
}
