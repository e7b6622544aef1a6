package t9;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import f9.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import l9.e0_2;

import u9.m_2;

public final class a_2 extends l_2 {
    public static final e0_2 d = new e0_2(10, 0);
    public static final boolean e = e0_2.i() && Build.VERSION.SDK_INT >= 29;

    public final ArrayList c;

    public a_2() {
        ArrayList allProviders = c9.g_2.j0(new m_2[]{
                u9.a_2.a.m()
                        ? new u9.a_2() : null,
                new u9.l_2(u9.e_2.f),
                new u9.l_2(u9.j_2.a.h()),
                new u9.l_2(u9.g_2.a.h())
        });
        ArrayList providers = new ArrayList();
        for (Object element : allProviders) {
            if (((m_2) element).c()) {
                providers.add(element);
            }
        }
        this.c = providers;
    }

    @Override
    public final y_2 b(X509TrustManager trustManager) {
        y_2 cleaner;
        X509TrustManagerExtensions trustManagerExtensionsOrNull = null;
        try {
            X509TrustManagerExtensions candidate =
                    new X509TrustManagerExtensions(trustManager);
            trustManagerExtensionsOrNull = candidate;
        } catch (IllegalArgumentException ignored) {
        }

        if (trustManagerExtensionsOrNull != null) {
            cleaner = new u9.b_2(
                    trustManager,
                    trustManagerExtensionsOrNull
            );
        } else {
            cleaner = null;
        }

        return cleaner != null ? cleaner : new w9.a_2(c(trustManager));
    }

    @Override
    public final void d(SSLSocket socket, String hostname, List protocols) {
        m_2 selectedProvider = null;
        for (Iterator it = c.iterator(); it.hasNext(); ) {
            Object provider = it.next();
            if (((m_2) provider).a(socket)) {
                selectedProvider = (m_2) provider;
                break;
            }
        }
        if (selectedProvider != null) {
            selectedProvider.d(socket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket socket) {
        m_2 selectedProvider = null;
        for (Iterator it = c.iterator(); it.hasNext(); ) {
            Object provider = it.next();
            if (((m_2) provider).a(socket)) {
                selectedProvider = (m_2) provider;
                break;
            }
        }
        return selectedProvider != null ? selectedProvider.b(socket) : null;
    }

    @Override
    public final boolean h(String hostname) {
        NetworkSecurityPolicy config = NetworkSecurityPolicy.getInstance();
        return config.isCleartextTrafficPermitted(hostname);
    }
}
