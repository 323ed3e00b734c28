package unnamed;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

/**
 * Random bytes from a hash chain: each block is digest(state, counter); the state is seeded from
 * base and folded with every seed given.
 */
public final class DigestRandom extends SecureRandomSpi {
    public final SecureRandom base;
    public final MessageDigest digest;
    private byte[] state;
    private long counter;

    public DigestRandom(SecureRandom base, MessageDigest digest) {
        this.base = base;
        this.digest = digest;
        byte[] seed = new byte[digest.getDigestLength()];
        base.nextBytes(seed);
        this.state = digest.digest(seed);
    }

    @Override
    protected synchronized void engineSetSeed(byte[] seed) {
        digest.update(state);
        state = digest.digest(seed);
    }

    @Override
    protected synchronized void engineNextBytes(byte[] bytes) {
        int done = 0;
        while (done < bytes.length) {
            digest.update(state);
            long c = counter++;
            for (int i = 0; i < 8; i++) {
                digest.update((byte) (c >>> (8 * i)));
            }
            byte[] block = digest.digest();
            int n = Math.min(block.length, bytes.length - done);
            System.arraycopy(block, 0, bytes, done, n);
            done += n;
        }
        // The state moves on, so earlier output can't be read back from it.
        state = digest.digest(state);
    }

    @Override
    protected byte[] engineGenerateSeed(int numBytes) {
        return base.generateSeed(numBytes);
    }
}
