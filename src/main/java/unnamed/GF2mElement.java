/*
 * Implements arithmetic in GF(2^m), where an element is a Gf2Bits polynomial over GF(2) reduced
 * modulo x^m plus the powers in reductionExponents plus 1, as invert builds it. Each operation
 * returns a new element with the same degree and exponent array and leaves bit-level work to
 * Gf2Bits helpers such as reduceWords, spreadBits and xorShifted. Binary operations cast their
 * argument to GF2mElement, so other FieldElement types raise ClassCastException.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * An element of the finite field GF(2^m) with arbitrary reduction polynomial.
 */
public final class GF2mElement extends FieldElement
{
    /**
     * degree is m, the field size; termCount is 2 for a single reduction exponent and 3 otherwise,
     * and only equals reads it.
     */
    public final int degree, termCount;

    /**
     * Exponents of the middle terms of the reduction polynomial; invert adds x^degree and 1 to
     * them to form the full modulus.
     */
    public final int[] reductionExponents;

    /**
     * Coefficients, with bit i of the little-endian 64-bit words standing for x^i; square and
     * toBigInteger both treat word 0 as least significant.
     */
    public final Gf2Bits bits;

    public GF2mElement(int degree, int[] reductionExponents, Gf2Bits bits)
    {
        this.degree = degree;
        this.termCount = reductionExponents.length == 1 ? 2 : 3;
        this.reductionExponents = reductionExponents;
        this.bits = bits;
    }

    @Override
    public final FieldElement add(FieldElement b)
    {
        // Working on a clone keeps this element's bits unchanged while b's coefficients are added
        // in.
        Gf2Bits z = (Gf2Bits)bits.clone();
        z.addInPlace(((GF2mElement)b).bits);

        return new GF2mElement(degree, reductionExponents, z);
    }

    @Override
    public final FieldElement addOne()
    {
        Gf2Bits z;
        if (bits.words.length == 0)
        {
            z = new Gf2Bits(new long[] { 1L });
        }
        else
        {
        	int images = this.bits.wordCount();
        	// At least one word is allocated so x[0] exists even when wordCount reports 0;
        	// flipping its low bit toggles the constant term, so x (0b10) becomes x+1 (0b11).
        	images = Math.max(1, images);
            long[] x = new long[images];
            long[] x0 = bits.words;
            int x0Len = Math.min(x0.length, x.length);
            System.arraycopy(x0, 0, x, 0, x0Len);
        	x[0] ^= 1L;
            z = new Gf2Bits(x);
        }

        return new GF2mElement(degree, reductionExponents, z);
    }

    @Override
    public final int bitLength() {
        return bits.bitLength();
    }

    @Override
    public final FieldElement divide(FieldElement b)
    {
        return multiply(b.invert());
    }

    @Override
    public final int getFieldSize()
    {
        return degree;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof GF2mElement))
        {
            return false;
        }

        GF2mElement b = (GF2mElement)other;
        return degree == b.degree
            && termCount == b.termCount
            && Arrays.equals(reductionExponents, b.reductionExponents)
            && bits.equals(b.bits);
    }

    /**
     * Inverts this element with the extended Euclidean algorithm over GF(2)[x],
     * using the reduction polynomial as the second operand.
     */
    @Override
    public final FieldElement invert()
    {
        Gf2Bits aVal = bits;

        int aLen = aVal.bitLength();
        // Zero has no inverse; DivisionErrors.zeroInverse handles that case, and the null return
        // follows it.
        if (aLen == 0)
        {
            DivisionErrors.zeroInverse();
            return null;
        }

        int deg = degree;
        int[] redExp = reductionExponents;

        // A bit length of 1 means the element is 1, its own inverse, so the original bits are
        // returned.
        if (aLen != 1)
        {
            int v = 1;
            Gf2Bits U = (Gf2Bits)aVal.clone();
            int RFlen = deg + 63 >>> 6;

            // The reduction polynomial x^m + ... + 1.
            Gf2Bits RF = new Gf2Bits(RFlen);
            long[] RFval = RF.words;
            Gf2Bits.flipBit(RFval, deg);
            for (int i = redExp.length; --i >= 0;)
            {
                Gf2Bits.flipBit(RFval, redExp[i]);
            }
            int maxDeg = 0;
            Gf2Bits.flipBit(RFval, 0);

            // Row i keeps the invariant gg[i]·a ≡ uv[i] mod f: row 0 starts as (1, a) and row 1 as
            // (0, f), since f ≡ 0. uvDeg and ggDeg hold the rows' bit lengths, and v marks the row
            // being reduced, whose lengths are cached in vDeg and maxDeg.
            Gf2Bits[] gg = new Gf2Bits[2];
            Gf2Bits A = new Gf2Bits(RFlen);
            gg[0] = A;
            A.words[0] = 1L;
            gg[1] = new Gf2Bits(RFlen);

            int[] uvDeg = {aLen, deg + 1};
            Gf2Bits[] uv = {U, RF};
            int[] ggDeg = {1, 0};

            int vDeg = uvDeg[1];
            int j = vDeg - uvDeg[0];
            for (;;)
            {
                // A negative shift means uv[v] has become shorter than uv[w]; the cached lengths
                // are written back and the rows swap roles.
                if (j < 0)
                {
                    // swap the roles of the two rows
                    j = -j;
                    uvDeg[v] = vDeg;
                    ggDeg[v] = maxDeg;
                    v = 1 - v;
                    vDeg = uvDeg[v];
                    maxDeg = ggDeg[v];
                }

                int w = 1 - v;
                // XORing uv[w]·x^j into uv[v] cancels its leading term, and u1 is the new bit
                // length.
                uv[v].xorShifted(uv[w], uvDeg[w], j);
                int u1 = uv[v].highestBitIndex(vDeg);
                // uv[v] can only vanish if it equalled uv[w]·x^j, and with coprime rows that means
                // uv[w] is 1, so gg[w] is the inverse. For f = x^3+x+1 and a = x, row 1 reduces to
                // 1 with gg[1] = x^2+1, then row 0 cancels, and indeed x·(x^2+1) ≡ 1.
                if (u1 == 0)
                {
                    aVal = gg[w];
                    break;
                }

                int k = ggDeg[w];
                // The same shifted XOR on the gg rows preserves the invariant. k is the shifted
                // term's bit length: it becomes maxDeg when larger, and when equal the top bits
                // may cancel, which forces a rescan.
                gg[v].xorShifted(gg[w], k, j);
                k += j;
                if (k > maxDeg)
                {
                    maxDeg = k;
                }
                else if (k == maxDeg)
                {
                    maxDeg = gg[v].highestBitIndex(maxDeg);
                }

                j += u1 - vDeg;
                vDeg = u1;
            }
        }

        return new GF2mElement(deg, redExp, aVal);
    }

    @Override
    public final boolean isZero()
    {
        return bits.isZero();
    }

    @Override
    public final boolean isOne()
    {
        return bits.isOne();
    }

    @Override
    public final int hashCode()
    {
        int hc = bits.hashCode();
        hc ^= degree;
        int[] ks = reductionExponents;
        int i = ks.length;
        // The exponent hash starts at the count plus one and folds in each exponent from last to
        // first by multiplying by 257 and XORing, so {1} gives 2·257 ^ 1 = 515.
        int ksHash = i + 1;
        while (--i >= 0)
        {
            ksHash *= 0x101;
            ksHash ^= ks[i];
        }
        return hc ^ ksHash;
    }

    @Override
    public final FieldElement multiply(FieldElement b)
    {
        Gf2Bits y = ((GF2mElement)b).bits;
        Gf2Bits x = bits;

        int xLen = x.bitLength();
        int m = degree;
        int[] ks = reductionExponents;

        if (xLen == 0)
        {
            y = x;
        }
        else
        {
            int yLen = y.bitLength();
            if (yLen != 0)
            {
                // make x the shorter operand
                if (xLen > yLen)
                {
                    Gf2Bits t = x;  x = y;  y = t;
                    int tl = xLen;  xLen = yLen;  yLen = tl;
                }

                int xLimit = (xLen + 63 >>> 6);
                int yLimit = (yLen + 63 >>> 6);
                // zLimit counts the words for a product of xLen+yLen-1 bits; two 64-bit operands
                // give a 127-bit product in (64+64+62)>>>6 = 2 words.
                int zLimit = (xLen + yLen + 62 >>> 6);

                if (xLimit != 1)
                {
                    // Adding 70 before dividing by 64 rounds up yLen+7 bits: y times a 4-bit value
                    // gains 3 bits, and the shifted table gains 4 more.
                    yLen += 70;
                    int width = yLen >>> 6;
                    int[] offs = new int[16];
                    int tableSize = width << 4;
                    long[] table0 = new long[tableSize];
                    offs[1] = width;
                    System.arraycopy(y.words, 0, table0, width, yLimit);
                    // table0 holds y times each 4-bit value
                    int tPos = width;
                    for (int i = 2; i < 16; ++i)
                    {
                        tPos += width;
                        offs[i] = tPos;
                        // Row i sits at offset i·width; even rows are row i/2 shifted by one bit,
                        // and odd rows are row 1 XOR row i-1, so each row is y times i.
                        if ((i & 1) == 0)
                        {
                            Gf2Bits.xorWordsShifted(table0, tPos >>> 1, table0, tPos, width, 1);
                        }
                        else
                        {
                            int tOff = tPos - width;
                            for (int j = 0; j < width; ++j)
                            {
                                table0[tPos + j] = (table0[width + j] ^ table0[tOff + j]);
                            }
                        }
                    }

                    // table is table0 shifted up by 4 bits
                    long[] table = new long[tableSize];
                    Gf2Bits.xorWordsShifted(table0, 0, table, 0, tableSize, 4);

                    long[] xs = x.words;
                    int zOff = zLimit << 3;
                    long[] zs = new long[zOff];
                    // Each byte of an x word splits into two nibbles: the low one indexes table0
                    // and the high one the shifted table. Byte L of word i lands in lane L at word
                    // offset i, so each lane still needs an 8·L-bit shift.
                    for (int i = 0; i < xLimit; ++i)
                    {
                        long x0 = xs[i];
                        int pos = i;
                        for (;;)
                        {
                            int b0 = (int)x0 & 0xF;
                            int b1 = (int)(x0 >>> 4) & 0xF;
                            int u0 = offs[b0];
                            int u1 = offs[b1];
                            for (int j = 0; j < width; ++j)
                            {
                                zs[pos + j] ^= (table0[u0 + j] ^ table[u1 + j]);
                            }

                            x0 >>>= 8;
                            if (x0 == 0)
                            {
                                break;
                            }

                            pos += zLimit;
                        }
                    }

                    // fold the eight byte lanes together
                    while ((zOff -= zLimit) != 0)
                    {
                        // Working down from lane 7, each lane is shifted 8 bits into the one
                        // below, so lane 0 ends as the sum of lane L shifted by 8·L bits.
                        Gf2Bits.xorWordsShiftedBytes(zs, zOff - zLimit, zs, zOff, zLimit, 8);
                    }

                    // Only the first zLimit words, now the full product, are reduced; reduceWords
                    // returns how many words remain.
                    y = new Gf2Bits(zs, Gf2Bits.reduceWords(zs, zLimit, m, ks));
                }
                else
                {
                    long x0 = x.words[0];
                    if (x0 != 1L)
                    {
                        long[] zs = new long[zLimit];
                        Gf2Bits.multiplyWordByPoly(x0, y.words, yLimit, zs);
                        y = new Gf2Bits(zs, Gf2Bits.reduceWords(zs, zLimit, m, ks));
                    }
                }
            }
        }

        return new GF2mElement(m, ks, y);
    }

    @Override
    public final FieldElement multiplyAdd(FieldElement b, FieldElement c, FieldElement r)
    {
        return multiplyAddCore(b, c, r);
    }

    @Override
    public final FieldElement multiplyAddCore(FieldElement b, FieldElement c, FieldElement r)
    {
        Gf2Bits B = ((GF2mElement)b).bits;
        Gf2Bits C = ((GF2mElement)c).bits;
        Gf2Bits R = ((GF2mElement)r).bits;

        Gf2Bits A = this.bits;

        // a·b and c·r are summed unreduced and reduced only once.
        Gf2Bits z = A.multiplyBits(B);
        Gf2Bits c0 = C.multiplyBits(R);

        // multiplyBits may hand back an operand's own vector, so it is cloned before addInPlace
        // could change this or b.
        if (z == A || z == B)
        {
            z = (Gf2Bits)z.clone();
        }
        z.addInPlace(c0);

        long[] tz = z.words;
        int aLen = Gf2Bits.reduceWords(tz, tz.length, degree, reductionExponents);
        if (aLen < tz.length)
        {
            long[] sv = new long[aLen];
            System.arraycopy(tz, 0, sv, 0, aLen);
            z.words = sv;
        }

        return new GF2mElement(degree, reductionExponents, z);
    }

    @Override
    public final FieldElement negate()
    {
        return this;
    }

    @Override
    public final FieldElement sqrt()
    {
        if (bits.isZero() || bits.isOne())
        {
            return this;
        }

        // Squaring is a bijection, and m squarings return the element, so squaring m-1 times gives
        // the square root.
        return squarePow(degree - 1);
    }

    @Override
    public final FieldElement square()
    {
    	Gf2Bits z = this.bits;

        int aLen = z.wordCount();
        if (aLen != 0)
        {
            // Squaring over GF(2) sends x^i to x^(2i), so each 32-bit half is spread to 64 bits;
            // x+1 (0b11) becomes x^2+1 (0b101) before reduction.
            long[] sv = new long[aLen << 1];
            for (int i = 0; i < sv.length;)
            {
                long ti = z.words[i >>> 1];
                sv[i++] = Gf2Bits.spreadBits((int)ti);
                sv[i++] = Gf2Bits.spreadBits((int)(ti >>> 32));
            }
            z = new Gf2Bits(sv, Gf2Bits.reduceWords(sv, sv.length, degree, reductionExponents));
        }

        return new GF2mElement(degree, reductionExponents, z);
    }

    @Override
    public final FieldElement squareAdd(FieldElement b, FieldElement c)
    {
        Gf2Bits B = ((GF2mElement)b).bits;
        Gf2Bits C = ((GF2mElement)c).bits;

        Gf2Bits z = this.bits;

        int aLen = z.wordCount();
        if (aLen != 0)
        {
            // square without reducing; the sum is reduced below
            long[] sv = new long[aLen << 1];
            for (int i = 0; i < sv.length;)
            {
                long ti = z.words[i >>> 1];
                sv[i++] = Gf2Bits.spreadBits((int)ti);
                sv[i++] = Gf2Bits.spreadBits((int)(ti >>> 32));
            }
            z = new Gf2Bits(sv, sv.length);
        }

        Gf2Bits c0 = B.multiplyBits(C);
        // For a zero element z is still this element's own vector, so it is cloned before the
        // in-place sum.
        if (z == bits)
        {
            z = (Gf2Bits)z.clone();
        }
        z.addInPlace(c0);

        aLen = Gf2Bits.reduceWords(z.words, z.words.length, degree, reductionExponents);
        if (aLen < z.words.length)
        {
            long[] sv = new long[aLen];
            System.arraycopy(z.words, 0, sv, 0, aLen);
            z.words = sv;
        }

        return new GF2mElement(degree, reductionExponents, z);
    }

    @Override
    public final FieldElement squarePow(int k)
    {
        if (k < 1)
        {
            return this;
        }

        Gf2Bits z = this.bits;

        int aLen = z.wordCount();
        if (aLen != 0)
        {
            int tlz = (degree + 63) >>> 6;
            long[] az = new long[tlz << 1];

            System.arraycopy(z.words, 0, az, 0, aLen);

            do
            {
                int i = aLen << 1;
                // Spreading runs from the top word down, so the words written for word i, at 2i
                // and 2i+1, never overwrite a word not yet read.
                while (--aLen >= 0)
                {
                    long ti = az[aLen];
                    az[--i] = Gf2Bits.spreadBits((int)(ti >>> 32));
                    az[--i] = Gf2Bits.spreadBits((int)ti);
                }

                aLen = Gf2Bits.reduceWords(az, az.length, degree, reductionExponents);
            }
            while (--k > 0);

            z = new Gf2Bits(az, aLen);
        }

        return new GF2mElement(degree, reductionExponents, z);
    }

    @Override
    public final FieldElement subtract(FieldElement b)
    {
        return add(b);
    }

    @Override
    public final boolean testBitZero()
    {
        long[] a = bits.words;
        return a.length > 0 && (a[0] & 1L) != 0;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        Gf2Bits x = bits;
        int xw = x.wordCount();
        if (xw == 0)
        {
            return BigIntegerConstants.ZERO;
        }

        long[] y0 = x.words;
        int x0 = xw - 1;

        long w = y0[x0];

        /*
         * Write the big-endian encoding of the most significant long into a stack buffer.
         */
        byte[] buf = new byte[8];
        // Leading zero bytes of the top word are dropped, and i then carries on as the write index
        // into b for the lower words.
        int nb = 0, i = 0;
        boolean skip = true;
        for (int j = 7; j >= 0; --j)
        {
            byte next = (byte)(w >>> (8 * j));
            if (skip && next == 0)
            {
                continue;
            }

            skip = false;
            buf[i++] = next;
            ++nb;
        }

        // The result is big-endian: the trimmed top word followed by 8 bytes for each lower word,
        // so the single word 0x0102 gives the bytes 01 02.
        byte[] b = new byte[8 * x0 + nb];
        for (int j = 0; j < nb; ++j)
        {
            b[j] = buf[j];
        }
        for (int k = x0 - 1; k >= 0; --k)
        {
            w = y0[k];
            for (int j = 7; j >= 0; --j)
            {
                b[i++] = (byte)(w >>> (8 * j));
            }
        }

        return new BigInteger(1, b);
    }

    /**
     * Computes the trace of this element, which is 0 or 1.
     */
    public final int trace()
    {
    	// The trace is the sum of a^(2^i) for i below degree. With T_k the sum of k such terms,
    	// the loop applies T_2k = T_k^(2^k) + T_k and T_(k+1) = T_k^2 + a while reading degree's
    	// bits from the top. For degree 5 (0b101), t goes through T_1, T_2, T_4 and T_5.
    	int m = 31 - Integer.numberOfLeadingZeros(degree);

    	FieldElement t = this;
        int k = 1;
        while (m > 0)
        {
        	t = t.squarePow(k).add(t);

        	k = degree >>> --m;
        	if ((k & 1) != 0)
        	{
        		 t = t.square().add(this);
        	}
        }

        // The trace lies in GF(2), so any other result is reported as an internal error.
        if (t.isZero())
        {
        	return 0;
        }
        if (t.isOne())
        {
        	return 1;
        }
        Checks.fail("Internal error in trace calculation");
        return 0;
    }
}
