/*
 * Holds a fixed list of seven hash and signature pairs in preference order: ECDSA with SHA-384 and
 * SHA-256, then RSA from SHA-512 down to SHA-1, and ECDSA with SHA-1 last.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The hash/signature pairs a ClientHello offers, strongest first.
 */
public abstract class SignaturePairs {
    /**
     * The list is unmodifiable, so no caller can change the shared order.
     */
    public static final List<SignaturePair> ALL = Collections.unmodifiableList(Arrays.asList(
            new SignaturePair(SignaturePair.Hash.SHA384, SignaturePair.Signature.ECDSA),
            new SignaturePair(SignaturePair.Hash.SHA256, SignaturePair.Signature.ECDSA),
            new SignaturePair(SignaturePair.Hash.SHA512, SignaturePair.Signature.RSA),
            new SignaturePair(SignaturePair.Hash.SHA384, SignaturePair.Signature.RSA),
            new SignaturePair(SignaturePair.Hash.SHA256, SignaturePair.Signature.RSA),
            new SignaturePair(SignaturePair.Hash.SHA1, SignaturePair.Signature.RSA),
            new SignaturePair(SignaturePair.Hash.SHA1, SignaturePair.Signature.ECDSA)));
}
