/*
 * Adapts Conscrypt-backed SSL sockets: it recognises them, reports availability from a platform
 * flag and reads the negotiated application protocol. Before a handshake it also turns on session
 * tickets and sets the ALPN protocol list. Sockets that are not Conscrypt get null from the
 * protocol query and are left unconfigured.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {

  public static final ConscryptAdapter instance = new ConscryptAdapter();

  @Override
  public final boolean matchesSocket(SSLSocket sslSocket) {
    return Conscrypt.isConscrypt(sslSocket);
  }

  @Override
  public final boolean isSupported() {
    return ConscryptPlatform.CONSCRYPT_AVAILABLE;
  }

  @Override
  public final String getSelectedProtocol(SSLSocket socket) {
    if (matchesSocket(socket)) {
      return Conscrypt.getApplicationProtocol(socket);
    }

    return null;
  }

  @Override
  public final void configureTlsExtensions(SSLSocket sslSocket, String hostname,
      List protocols) {
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true);
      SessionSettings sessionSettings = SessionSettings.DEFAULT;
      // The protocol list is first mapped to plain names; passing new String[0] lets toArray
      // allocate an array of the right size.
      String[] array = (String[]) CloudApi.toProtocolNames(protocols).toArray(new String[0]);
      Conscrypt.setApplicationProtocols(sslSocket, array);
    }
  }
}
