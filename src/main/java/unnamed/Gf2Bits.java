package unnamed;

import java.util.Arrays;

/**
 * A polynomial over GF(2) held as 64-bit words, lowest coefficients first (bit i of words[i / 64]
 * is the coefficient of x^i).
 */
public final class Gf2Bits implements Cloneable {
    public long[] words;

    public Gf2Bits(int wordCount) {
        this.words = new long[wordCount];
    }

    public Gf2Bits(long[] words) {
        this.words = words;
    }

    /** Takes the first len words of words. */
    public Gf2Bits(long[] words, int len) {
        this.words = len == words.length ? words : Arrays.copyOf(words, len);
    }

    /** The number of words up to the highest non-zero one. */
    public int wordCount() {
        int i = words.length;
        while (i > 0 && words[i - 1] == 0) {
            i--;
        }
        return i;
    }

    /** The degree plus one; 0 for the zero polynomial. */
    public int bitLength() {
        int i = wordCount();
        if (i == 0) {
            return 0;
        }
        return (i << 6) - Long.numberOfLeadingZeros(words[i - 1]);
    }

    /** The bit length of this polynomial, looking only at the bits below limit. */
    public int highestBitIndex(int limit) {
        int i = (limit + 62) >>> 6;
        i = Math.min(i, words.length);
        while (i > 0) {
            long w = words[--i];
            if (w != 0) {
                return (i << 6) + 64 - Long.numberOfLeadingZeros(w);
            }
        }
        return 0;
    }

    public boolean isZero() {
        return wordCount() == 0;
    }

    public boolean isOne() {
        return wordCount() == 1 && words[0] == 1L;
    }

    /** XORs other into this, growing the words when other is longer. */
    public void addInPlace(Gf2Bits other) {
        int n = other.wordCount();
        if (n > words.length) {
            words = Arrays.copyOf(words, n);
        }
        for (int i = 0; i < n; i++) {
            words[i] ^= other.words[i];
        }
    }

    /** XORs other (of bit length otherBits) shifted up by shift bits into this. */
    public void xorShifted(Gf2Bits other, int otherBits, int shift) {
        int n = (otherBits + shift + 63) >>> 6;
        if (n > words.length) {
            words = Arrays.copyOf(words, n);
        }
        int wordShift = shift >>> 6;
        int bitShift = shift & 63;
        int count = Math.min((otherBits + 63) >>> 6, other.words.length);
        if (bitShift == 0) {
            for (int i = 0; i < count; i++) {
                words[wordShift + i] ^= other.words[i];
            }
        } else {
            xorWordsShifted(other.words, 0, words, wordShift, count, bitShift);
            long top = other.words[count - 1] >>> (64 - bitShift);
            if (top != 0) {
                words[wordShift + count] ^= top;
            }
        }
    }

    /** The product of this and other, unreduced; returns an operand itself when the other is 0 or 1. */
    public Gf2Bits multiplyBits(Gf2Bits other) {
        if (isZero() || other.isOne()) {
            return this;
        }
        if (other.isZero() || isOne()) {
            return other;
        }
        int xLen = wordCount();
        int yLen = other.wordCount();
        long[] z = new long[xLen + yLen];
        for (int i = 0; i < xLen; i++) {
            long[] part = new long[yLen + 1];
            multiplyWordByPoly(words[i], other.words, yLen, part);
            for (int j = 0; j <= yLen && i + j < z.length; j++) {
                z[i + j] ^= part[j];
            }
        }
        return new Gf2Bits(z);
    }

    /** Flips bit bit of words. */
    public static void flipBit(long[] words, int bit) {
        words[bit >>> 6] ^= 1L << bit;
    }

    /**
     * XORs count words of src from srcOff, shifted up by shift bits (1 to 63), into dst from
     * dstOff; the bits shifted out of the last word are dropped. Returns them.
     */
    public static long xorWordsShifted(long[] src, int srcOff, long[] dst, int dstOff, int count, int shift) {
        long carry = 0;
        for (int i = 0; i < count; i++) {
            long w = src[srcOff + i];
            dst[dstOff + i] ^= (w << shift) | carry;
            carry = w >>> (64 - shift);
        }
        return carry;
    }

    /** XORs count words of src from srcOff, shifted up by shift bits, into dst from dstOff. */
    public static long xorWordsShiftedBytes(long[] dst, int dstOff, long[] src, int srcOff, int count, int shift) {
        return xorWordsShifted(src, srcOff, dst, dstOff, count, shift);
    }

    /** XORs the product of the word x and the first yLen words of y into z. */
    public static void multiplyWordByPoly(long x, long[] y, int yLen, long[] z) {
        for (int k = 0; k < 64; k++) {
            if ((x >>> k & 1L) == 0) {
                continue;
            }
            if (k == 0) {
                for (int j = 0; j < yLen; j++) {
                    z[j] ^= y[j];
                }
            } else {
                long carry = xorWordsShifted(y, 0, z, 0, yLen, k);
                if (carry != 0) {
                    z[yLen] ^= carry;
                }
            }
        }
    }

    /**
     * Reduces the first len words of buf modulo x^m + x^ks[..] + 1 in place and returns the word
     * count that holds the result.
     */
    public static int reduceWords(long[] buf, int len, int m, int[] ks) {
        int mLen = (m + 63) >>> 6;
        if (len < mLen) {
            return len;
        }
        for (int bit = (len << 6) - 1; bit >= m; bit--) {
            if ((buf[bit >>> 6] >>> bit & 1L) == 0) {
                continue;
            }
            flipBit(buf, bit);
            int base = bit - m;
            flipBit(buf, base);
            for (int k : ks) {
                flipBit(buf, base + k);
            }
        }
        return mLen;
    }

    /** Spreads the 32 bits of x to the even bits of a word (the square over GF(2)). */
    public static long spreadBits(int x) {
        long r = 0;
        for (int i = 0; i < 32; i++) {
            r |= (long) (x >>> i & 1) << (i << 1);
        }
        return r;
    }

    @Override
    public Object clone() {
        return new Gf2Bits(words.clone());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Gf2Bits)) {
            return false;
        }
        Gf2Bits other = (Gf2Bits) o;
        int n = wordCount();
        if (other.wordCount() != n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (words[i] != other.words[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n = wordCount();
        int h = 1;
        for (int i = 0; i < n; i++) {
            long w = words[i];
            h = h * 31 + (int) (w ^ (w >>> 32));
        }
        return h;
    }
}
