/*
 * Sets TLS extensions on sockets of one class, passed to the constructor, by calling that class's
 * own methods through reflection. The constructor looks up all four methods at once, so if any is
 * missing it throws NoSuchMethodException and no adapter exists. Each socket call first checks
 * that the socket is an instance of that class; otherwise it does nothing, and returns null where
 * a value is due.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * TLS extensions for sockets of one OpenSSLSocketImpl class, set through that class's own methods:
 * session tickets, the server name and the ALPN protocols.
 */
public final class OpenSslSocketAdapter implements SocketAdapter {
    private final Class sslSocketClass;
    private final Method setUseSessionTickets;
    private final Method setHostname;
    private final Method getAlpnSelectedProtocol;
    private final Method setAlpnProtocols;

    public OpenSslSocketAdapter(Class sslSocketClass) throws NoSuchMethodException {
        this.sslSocketClass = sslSocketClass;
        // getDeclaredMethod finds only a method declared by this class itself, of any visibility;
        // the other three use getMethod, which finds public ones, inherited included.
        this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
        this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
        this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
        this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return this.sslSocketClass.isInstance(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        try {
            byte[] alpn = (byte[]) this.getAlpnSelectedProtocol.invoke(sslSocket);
            // A null array means no protocol was negotiated and gives null; otherwise the bytes
            // are read as UTF-8.
            return alpn != null ? new String(alpn, StandardCharsets.UTF_8) : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A reflection failure, or an exception thrown by the socket method itself (wrapped in
            // InvocationTargetException), comes out as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        if (!matchesSocket(sslSocket)) {
            return;
        }
        try {
            // Session tickets are turned on for every matching socket; the server name is set only
            // when hostname is non-null.
            this.setUseSessionTickets.invoke(sslSocket, true);
            if (hostname != null) {
                this.setHostname.invoke(sslSocket, hostname);
            }
            this.setAlpnProtocols.invoke(sslSocket, (Object) CloudApi.encodeStrings(protocols));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }
}
