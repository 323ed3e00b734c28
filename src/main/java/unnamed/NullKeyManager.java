/*
 * A key chooser that holds no keys. Every alias choice, alias listing, certificate chain, private
 * key and key lookup returns null, whatever the arguments. Code that consults it therefore finds
 * no client or server credential.
 */
package unnamed;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class NullKeyManager extends KeyChooserBase {
   /**
    * The class keeps no state, so one shared instance serves every caller.
    */
   public static final NullKeyManager INSTANCE = new NullKeyManager();

   @Override
   public final String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
      return null;
   }

   @Override
   public final String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
      return null;
   }

   @Override
   public final KeyPair findKeyByAlias(String alias, String keyType) {
      return null;
   }

   @Override
   public final X509Certificate[] getCertificateChain(String alias) {
      return null;
   }

   @Override
   public final String[] getClientAliases(String keyType, Principal[] issuers) {
      return null;
   }

   @Override
   public final PrivateKey getPrivateKey(String alias) {
      return null;
   }

   @Override
   public final String[] getServerAliases(String keyType, Principal[] issuers) {
      return null;
   }
}
