package t9;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import l9.e0_2;

/**
 * Platform for Java 9 and up.<br/>
 *
 * <p>Sets the ALPN protocols through SSLParameters directly, without reflection.
 */
public final class j_2 extends l_2 {
    public static final boolean c;

    static {
        Integer jdkVersion;

        String javaSpecVersion = System.getProperty("java.specification.version");
        if (javaSpecVersion != null) {
            jdkVersion = d9.f_2.m0(javaSpecVersion);
        } else {
            jdkVersion = null;
        }

        boolean isJdkVersionSupport = false;

        if (jdkVersion != null) {
            if (jdkVersion >= 9) {
                isJdkVersionSupport = true;
            }
        } else {
            // No parsable version: probe for the ALPN accessor instead
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                isJdkVersionSupport = true;
            } catch (NoSuchMethodException e) {
                isJdkVersionSupport = false;
            }
        }

        c = isJdkVersionSupport;
    }

    @Override
    public final void d(SSLSocket socket, String hostname, List protocols) {
        SSLParameters sslParameters = socket.getSSLParameters();
        sslParameters.setApplicationProtocols((String[])
                e0_2.b(protocols).toArray(new String[0]));
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String f(SSLSocket socket) {
        boolean isTlsVersion = true;

        try {
            String applicationProtocol = socket.getApplicationProtocol();

            if (applicationProtocol != null) {
                if (!k4.a_2.c(applicationProtocol, "")) {
                    isTlsVersion = false;
                }
            }

            if (isTlsVersion) {
                return null;
            }

            return applicationProtocol;
        } catch (UnsupportedOperationException uoe) {
        }

        return null;
    }
}
