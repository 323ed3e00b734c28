/*
 * Adapts SSL sockets of the KeyChooser kind for application-protocol negotiation. matchesSocket
 * picks those sockets, and isSupported reports the flag held in TlsSupport. configureTlsExtensions
 * writes the protocol list into the socket's parameters, and getSelectedProtocol reads back the
 * protocol that was chosen. The cast in getSelectedProtocol assumes matchesSocket returned true
 * for the same socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class AlpnSocketAdapter implements SocketAdapter {
   public static final BiometricLoginHelper FACTORY = new BiometricLoginHelper(8);

   @Override
   public final boolean matchesSocket(SSLSocket sslSocket) {
      return sslSocket instanceof KeyChooser;
   }

   @Override
   public final boolean isSupported() {
      boolean supported = TlsSupport.supported;
      return TlsSupport.supported;
   }

   @Override
   public final String getSelectedProtocol(SSLSocket sslSocket) {
      // The cast throws ClassCastException for a socket that is not a KeyChooser.
      String protocol = ((KeyChooser)sslSocket).getApplicationProtocol();
      boolean empty;
      // A null protocol and an empty one both become null, so callers check for a single "nothing
      // chosen" value.
      if (protocol == null) {
         empty = true;
      } else {
         empty = protocol.equals("");
      }

      String result = protocol;
      if (empty) {
         result = null;
      }

      return result;
   }

   @Override
   public final void configureTlsExtensions(SSLSocket sslSocket, String str, List list) {
      // A null list throws NullPointerException here, before the socket is touched.
      list.getClass();
      // Sockets of any other kind are left unchanged, and no error is raised.
      if (sslSocket instanceof KeyChooser) {
         KeyChooser socket = (KeyChooser)sslSocket;
         SslConfig parameters = socket.getParameters();
         PlatformHolder platform = PlatformHolder.INSTANCE;
         parameters.setApplicationProtocols((String[])CloudApi.toProtocolNames(list).toArray(new String[0]));
         socket.setParameters(parameters);
      }
   }
}
