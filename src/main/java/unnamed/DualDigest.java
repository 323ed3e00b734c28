/*
 * Combines two running digests into one output. When an SSL connection is attached, it applies a
 * keyed, padded finish to each digest before reading them out. update sends every chunk to both
 * digests and reset clears both. copy builds a new instance from each digest's copy() and keeps
 * the same keyHolder reference.
 */
package unnamed;

import java.io.IOException;

/**
 * Feeds every update to two digests. The result joins the outputs of both through ArrayUtil2.concat.
 */
public final class DualDigest implements MessageDigestState {
    public ConnectionInfo keyHolder;
    public MessageDigestState firstDigest;
    public MessageDigestState secondDigest;

    public final byte[] digest() throws IOException {
        MessageDigestState second = this.secondDigest;
        MessageDigestState first = this.firstDigest;
        ConnectionInfo keyHolder = this.keyHolder;
        // Without a keyHolder, or when TlsProtocolUtils.isSsl returns false, the two digests are
        // read and concatenated with no keyed finish.
        if (keyHolder != null && TlsProtocolUtils.isSsl(keyHolder)) {
            byte[] initialPad = Ssl3Pads.INNER;
            EncodedKey secretRef = keyHolder.securityParameters.masterSecret;
            byte[] secret = keyHolder.crypto.adoptSecret(secretRef).extract();
            // Mix the secret into each digest: 48-byte pads for the first, 40-byte pads for the second
            first.update(secret, 0, secret.length);
            byte[] innerPad = Ssl3Pads.INNER;
            first.update(innerPad, 0, 48);
            // The inner result is taken here and then fed back in after the secret and outer pad,
            // so the outer round covers it. The second digest repeats the same steps with 40-byte
            // pads.
            byte[] firstInner = first.digest();
            first.update(secret, 0, secret.length);
            byte[] outerPad = Ssl3Pads.OUTER;
            first.update(outerPad, 0, 48);
            first.update(firstInner, 0, firstInner.length);
            second.update(secret, 0, secret.length);
            second.update(innerPad, 0, 40);
            byte[] secondInner = second.digest();
            second.update(secret, 0, secret.length);
            second.update(outerPad, 0, 40);
            second.update(secondInner, 0, secondInner.length);
        }
        // The output is the first digest's bytes followed by the second's. For example, 16-byte
        // and 20-byte results give 36 bytes.
        return ArrayUtil2.concat(first.digest(), second.digest());
    }

    public final MessageDigestState copy() {
        DualDigest digest = new DualDigest();
        // keyHolder is shared rather than copied, so the original and the copy finish with the
        // same connection's secret.
        digest.keyHolder = this.keyHolder;
        digest.firstDigest = this.firstDigest.copy();
        digest.secondDigest = this.secondDigest.copy();
        return digest;
    }

    public final void reset() {
        this.firstDigest.reset();
        this.secondDigest.reset();
    }

    public final void update(byte[] bytes, int offset, int length) throws IOException {
        this.firstDigest.update(bytes, offset, length);
        this.secondDigest.update(bytes, offset, length);
    }
}
