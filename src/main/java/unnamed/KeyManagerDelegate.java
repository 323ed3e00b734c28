/*
 * Adapts a JSSE X509KeyManager to KeyChooserBase, with kind selecting how calls are routed. Kind 0
 * treats the wrapped object as a plain X509KeyManager, and for the socket-based and alias-listing
 * methods every other kind casts it to X509ExtendedKeyManager. The SSLEngine-based methods use the
 * extended manager only when kind is 1 and otherwise defer to the superclass. Key lookups wrap the
 * chooser in a JsEvaluator before handing it to KeyPair.
 */
package unnamed;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

public final class KeyManagerDelegate extends KeyChooserBase {
    /**
     * 0 selects the plain manager path. Any non-zero value makes the socket methods cast to
     * X509ExtendedKeyManager, which throws ClassCastException if the manager is not one.
     */
    public final int kind;
    public final X509KeyManager keyManager;

    public KeyManagerDelegate(X509KeyManager keyManager, int kind) {
        super();
        this.kind = kind;
        this.keyManager = keyManager;
    }

    @Override
    public final String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        switch (this.kind) {
            case 0:
                // Both branches reach the same JSSE method and differ only by the cast, which
                // requires the manager to be an X509ExtendedKeyManager.
                return this.keyManager.chooseClientAlias(keyTypes, issuers, socket);
            default:
                return ((X509ExtendedKeyManager) this.keyManager).chooseClientAlias(keyTypes, issuers, socket);
        }
    }

    @Override
    public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        switch (this.kind) {
            case 1:
                // Only kind 1 answers engine-based requests through JSSE; every other kind falls
                // back to the superclass.
                return ((X509ExtendedKeyManager) this.keyManager).chooseEngineClientAlias(keyTypes, issuers, engine);
            default:
                return super.chooseEngineClientAlias(keyTypes, issuers, engine);
        }
    }

    @Override
    public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
        switch (this.kind) {
            case 1:
                return ((X509ExtendedKeyManager) this.keyManager).chooseEngineServerAlias(keyType, issuers, engine);
            default:
                return super.chooseEngineServerAlias(keyType, issuers, engine);
        }
    }

    @Override
    public final String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        switch (this.kind) {
            case 0:
                return this.keyManager.chooseServerAlias(keyType, issuers, socket);
            default:
                return ((X509ExtendedKeyManager) this.keyManager).chooseServerAlias(keyType, issuers, socket);
        }
    }

    @Override
    public final KeyPair findKeyByAlias(String keyType, String alias) {
        switch (this.kind) {
            case 0:
                // Java resolves overloads by static type, so the cast can select a different
                // KeyPair.fromManager overload than the kind 0 call.
                return KeyPair.fromManager(this.keyManager, keyType, alias);
            default:
                return KeyPair.fromManager((X509ExtendedKeyManager) this.keyManager, keyType, alias);
        }
    }

    @Override
    public KeyPair findEngineKey(boolean isServer, String keyType, String alias, EngineKeyChooser engineKeyChooser) {
        switch (this.kind) {
            case 1:
                // The engine chooser is wrapped by JsEvaluator.ofEngine before selection; kinds
                // other than 1 use the superclass version.
                return KeyPair.select((X509ExtendedKeyManager) this.keyManager, isServer, keyType, alias, JsEvaluator.ofEngine(engineKeyChooser));
            default:
                return super.findEngineKey(isServer, keyType, alias, engineKeyChooser);
        }
    }

    @Override
    public final KeyPair findKey(boolean isServer, String keyType, String alias, KeyChooser keyChooser) {
        int kind = this.kind;
        X509KeyManager x509KeyManager = this.keyManager;
        switch (kind) {
            case 0:
                // Same selection as the engine path, but the chooser is wrapped by
                // JsEvaluator.ofChooser and kind 0 passes the manager without a cast.
                return KeyPair.select(x509KeyManager, isServer, keyType, alias, JsEvaluator.ofChooser(keyChooser));
            default:
                return KeyPair.select((X509ExtendedKeyManager) x509KeyManager, isServer, keyType, alias, JsEvaluator.ofChooser(keyChooser));
        }
    }

    @Override
    public final X509Certificate[] getCertificateChain(String alias) {
        switch (this.kind) {
            case 0:
                return this.keyManager.getCertificateChain(alias);
            default:
                return ((X509ExtendedKeyManager) this.keyManager).getCertificateChain(alias);
        }
    }

    @Override
    public final String[] getClientAliases(String keyType, Principal[] issuers) {
        switch (this.kind) {
            case 0:
                return this.keyManager.getClientAliases(keyType, issuers);
            default:
                return ((X509ExtendedKeyManager) this.keyManager).getClientAliases(keyType, issuers);
        }
    }

    @Override
    public final PrivateKey getPrivateKey(String alias) {
        switch (this.kind) {
            case 0:
                return this.keyManager.getPrivateKey(alias);
            default:
                return ((X509ExtendedKeyManager) this.keyManager).getPrivateKey(alias);
        }
    }

    @Override
    public final String[] getServerAliases(String keyType, Principal[] issuers) {
        switch (this.kind) {
            case 0:
                return this.keyManager.getServerAliases(keyType, issuers);
            default:
                return ((X509ExtendedKeyManager) this.keyManager).getServerAliases(keyType, issuers);
        }
    }
}
