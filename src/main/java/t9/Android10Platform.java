/*
 * Supplies OkHttp's TLS hooks on Android 10 and later. The constructor collects socket adapters in
 * a fixed order and keeps only those that report support. configureTlsExtensions and
 * getSelectedProtocol each pass the socket to the first adapter in that list whose matchesSocket
 * accepts it, and do nothing or return null when none does. Certificate chains are cleaned through
 * the platform trust manager extensions when the trust manager can be wrapped, with a
 * trust-root-index cleaner as the fallback. Cleartext permission comes from the system network
 * security policy.
 */
package t9;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;


public final class Android10Platform extends Platform {
    public static final Platform.Companion companion = Platform.Companion;
    /**
     * True only when running on Android at API level 29 (Q) or above; the constructor itself does
     * not check this flag.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Supported adapters in priority order, built once in the constructor and not changed by this
     * class afterwards.
     */
    public final List socketAdapters;

    public Android10Platform() {
        // listOfNotNull drops the null slot, so on a device without Android10SocketAdapter support
        // only the three deferred adapters remain as candidates.
        List allProviders = kotlin.collections.CollectionsKt.listOfNotNull(new SocketAdapter[]{
                Android10SocketAdapter.Companion.isSupported()
                        ? new Android10SocketAdapter() : null,
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
        });
        // Later lookups only consider adapters that reported support here, and the order above is
        // kept, so the platform adapter is tried before the Play, Conscrypt and BouncyCastle
        // providers.
        ArrayList providers = new ArrayList();
        for (Object element : allProviders) {
            if (((SocketAdapter) element).isSupported()) {
                providers.add(element);
            }
        }
        this.socketAdapters = providers;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner;
        X509TrustManagerExtensions trustManagerExtensionsOrNull = null;
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a trust
        // manager it cannot wrap; that exception is swallowed and leaves the reference null.
        try {
            trustManagerExtensionsOrNull = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
        }

        if (trustManagerExtensionsOrNull != null) {
            cleaner = new AndroidCertificateChainCleaner(
                    trustManager,
                    trustManagerExtensionsOrNull
            );
        } else {
            cleaner = null;
        }

        // When no Android cleaner could be built, the fallback works from an index of the trust
        // manager's root certificates.
        return cleaner != null ? cleaner : new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        SocketAdapter selectedProvider = null;
        // First match wins: if two adapters accept the same socket, only the earlier one in
        // socketAdapters configures it, and with no match the socket is left untouched.
        for (Iterator it = socketAdapters.iterator(); it.hasNext(); ) {
            Object provider = it.next();
            if (((SocketAdapter) provider).matchesSocket(socket)) {
                selectedProvider = (SocketAdapter) provider;
                break;
            }
        }
        if (selectedProvider != null) {
            selectedProvider.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter selectedProvider = null;
        for (Iterator it = socketAdapters.iterator(); it.hasNext(); ) {
            Object provider = it.next();
            if (((SocketAdapter) provider).matchesSocket(socket)) {
                selectedProvider = (SocketAdapter) provider;
                break;
            }
        }
        // Returns null when no adapter matches; otherwise the matching adapter's answer is
        // returned unchanged.
        return selectedProvider != null ? selectedProvider.getSelectedProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // The answer is per host, taken from the app's network security configuration rather than
        // from a single global flag.
        NetworkSecurityPolicy config = NetworkSecurityPolicy.getInstance();
        return config.isCleartextTrafficPermitted(hostname);
    }
}
