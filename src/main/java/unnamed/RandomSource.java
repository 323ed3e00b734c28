package unnamed;

import java.util.Random;

/**
 * A source of random numbers; subclasses supply the raw bits.
 */
public abstract class RandomSource {
    /** The shared default source, backed by the calling thread's generator. */
    public static final RandomSource random = new ThreadLocalRandomSource();

    /** The argument is not used; subclasses pass 0. */
    public RandomSource(int unused) {
    }

    /** The next bitCount (0 to 32) random bits as the low bits of an int. */
    public abstract int nextBits(int bitCount);

    public int nextInt() {
        return nextBits(32);
    }

    /** Uniform in [0, until); until must be positive. */
    public int nextInt(int until) {
        return nextInt(0, until);
    }

    /** Uniform in [from, until); from must be below until. */
    public int nextInt(int from, int until) {
        if (from >= until) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        long range = (long) until - from;
        if (range <= Integer.MAX_VALUE) {
            int n = (int) range;
            int bits;
            int value;
            do {
                bits = nextInt() >>> 1;
                value = bits % n;
            } while (bits - value + (n - 1) < 0);
            return from + value;
        }
        while (true) {
            int value = nextInt();
            if (value >= from && value < until) {
                return value;
            }
        }
    }

    public void nextBytes(byte[] bytes) {
        int i = 0;
        while (i < bytes.length) {
            int word = nextInt();
            for (int k = 0; k < 4 && i < bytes.length; k++, i++) {
                bytes[i] = (byte) (word >>> (8 * k));
            }
        }
    }

    /** This source as a java.util.Random. */
    public Random javaRandom() {
        RandomSource source = this;
        return new Random() {
            @Override
            protected int next(int bits) {
                return source.nextBits(bits);
            }
        };
    }
}
