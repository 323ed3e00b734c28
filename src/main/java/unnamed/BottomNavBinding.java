package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.meetup.R;

/** The bottom navigation bar of a screen: its container and the bar inside it. */
public final class BottomNavBinding {
    /** The container the bar sits in. */
    public final View rootView;
    /** Same as {@link #rootView}. */
    public final View container;
    public final NativeBottomNavView navView;
    /** TLS crypto role: where engine objects come from (a CryptoFactory). */
    public final Object cryptoFactory;
    /** TLS crypto role: the parameters the crypto was made with. */
    public final Object params;
    /** TLS crypto role: the entropy source (a SecureRandom). */
    public final Object random;
    /** TLS crypto role: the source of nonces (a SecureRandom). */
    public final Object nonceRandom;
    /** Photo screen role: the photo view that fits its image to the screen. */
    public View photoView;
    /** Media role: told when the source's seek map is known. */
    public ItemListener seekListener;
    /** Media role: the context the source is read with. */
    public android.content.Context sourceContext;
    /** Screen role: the screen's content, padded clear of the system bars and the keyboard. */
    public View content;
    /** Code screen role: the code field and the resend button. */
    public View codeField;
    public View resendButton;
    /** Listener-registry role: the registered entries (ListenerKey to listener), changed under lock. */
    public final Object lock = new Object();
    public final java.util.HashMap entries = new java.util.HashMap();

    public BottomNavBinding(View rootView, NativeBottomNavView navView) {
        this.rootView = rootView;
        this.container = rootView;
        this.navView = navView;
        this.cryptoFactory = null;
        this.params = null;
        this.random = null;
        this.nonceRandom = null;
    }

    /** The TLS crypto role: JCA engines, parameters, entropy and nonce sources. */
    public BottomNavBinding(CryptoFactory cryptoFactory, Object params, java.security.SecureRandom random, java.security.SecureRandom nonceRandom) {
        this.rootView = null;
        this.container = null;
        this.navView = null;
        this.cryptoFactory = cryptoFactory;
        this.params = params;
        this.random = random;
        this.nonceRandom = nonceRandom;
    }

    /**
     * TLS crypto role: a verifier of signature over the bytes streamed into it, made with the
     * named JCA algorithm (and params, when given) for key.
     */
    public ReadySource verify(String algorithm, java.security.spec.AlgorithmParameterSpec params, byte[] signature, java.security.PublicKey key) {
        java.security.Signature verifier = ((CryptoFactory) cryptoFactory).createSignature(algorithm);
        try {
            if (params != null) {
                verifier.setParameter(params);
            }
            verifier.initVerify(key);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("unable to create verifier: " + e, e);
        }
        return new SignatureVerifierStream(verifier, signature);
    }

    /** TLS crypto role: an RSA cipher with PKCS #1 v1.5 padding. */
    public javax.crypto.Cipher createRsaCipher() throws java.security.GeneralSecurityException {
        CryptoFactory factory = (CryptoFactory) cryptoFactory;
        try {
            return factory.createCipher("RSA/NONE/PKCS1Padding");
        } catch (java.security.GeneralSecurityException e) {
            return factory.createCipher("RSA/ECB/PKCS1Padding");
        }
    }

    /** TLS crypto role: the elliptic-curve group named by parameters.kind (a TLS named group). */
    public EcDomain createDomain(KeyParameters parameters) throws ErrorCodeException3 {
        return new EcDomain(this, parameters.kind);
    }

    /** TLS crypto role: a copy of secret held for this crypto; the original keeps its bytes. */
    public EncodedKey adoptSecret(EncodedKey secret) {
        synchronized (secret) {
            if (secret.data == null) {
                throw new IllegalStateException("Secret has already been extracted or destroyed");
            }
            return new EncodedKey(this, secret.data.clone());
        }
    }

    /**
     * Binds the bar of the container: the view itself when it is the bar, else the bar among its
     * children, else the bar layout (view_bottom_nav) inflated into the container.
     */
    public static BottomNavBinding bind(View view) {
        if (view instanceof NativeBottomNavView) {
            return new BottomNavBinding(view, (NativeBottomNavView) view);
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NativeBottomNavView) {
                return new BottomNavBinding(view, (NativeBottomNavView) group.getChildAt(i));
            }
        }
        NativeBottomNavView bar = (NativeBottomNavView) LayoutInflater.from(view.getContext())
                .inflate(R.layout.view_bottom_nav, group, false);
        group.addView(bar);
        return new BottomNavBinding(view, bar);
    }

    /** Media role: attaches the seek-map listener and the context the source is read with. */
    public void attach(ItemListener listener, android.content.Context context) {
        this.seekListener = listener;
        this.sourceContext = context;
    }
}
