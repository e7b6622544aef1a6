/*
 * Provides OkHttp's TLS hooks on Java 9 and later, where SSLSocket exposes ALPN directly. A static
 * initializer decides once, at class load, whether the runtime qualifies. The two overrides then
 * write and read the application protocols on the socket itself.
 */
package t9;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * Platform for Java 9 and up.<br/>
 *
 * <p>Sets the ALPN protocols through SSLParameters directly, without reflection.
 */
public final class Jdk9Platform extends Platform {
    public static final boolean isAvailable;

    static {
        Integer jdkVersion;

        // From Java 9 on, the spec version is a plain integer, so "11" parses to 11 and qualifies;
        // older forms such as "1.8" do not parse and fall through to the reflection probe below.
        String javaSpecVersion = System.getProperty("java.specification.version");
        if (javaSpecVersion != null) {
            jdkVersion = kotlin.text.StringsKt.toIntOrNull(javaSpecVersion);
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

        isAvailable = isJdkVersionSupport;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols) {
        // The parameters are read, changed and written back because edits to the returned object
        // only reach the socket through setSSLParameters.
        SSLParameters sslParameters = socket.getSSLParameters();
        sslParameters.setApplicationProtocols(
                Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        boolean isTlsVersion = true;

        // A socket without ALPN support throws UnsupportedOperationException here, and that case
        // ends at the final return null.
        try {
            // Both null and an empty string are mapped to null, so callers see either a real
            // protocol name or null.
            String applicationProtocol = socket.getApplicationProtocol();

            if (applicationProtocol != null) {
                if (!applicationProtocol.equals("")) {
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
