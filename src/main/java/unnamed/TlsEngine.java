package unnamed;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Operations the TLS layer calls on an engine for key choice, trust checks, ALPN and handshake
 * state.
 */
public interface TlsEngine {
   KeyPair chooseClientAlias(String[] keyTypes, Principal[] issuers);

   KeyPair chooseServerAlias(String[] keyTypes, Principal[] issuers);

   /**
    * Unlike checkServerTrusted, this takes no auth type.
    */
   void checkClientTrusted(X509Certificate[] chain);

   void checkServerTrusted(X509Certificate[] chain, String authType);

   String getAlpnProtocol();

   boolean getEnableSessionCreation();

   int getHandshakeStatus();

   String getPeerHost();

   int getPeerPort();

   AbstractSessionEntry getSession();

   ContextData getSslContext();

   String setAlpnProtocols(List protocols);

   void setSslParameters(ParameterSet parameters);

   void startHandshake(SessionCache cache, SecurityParameters securityParameters, TimelineRefresher refresher, SessionBuilder builder);
}
