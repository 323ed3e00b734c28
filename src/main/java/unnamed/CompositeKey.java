/*
 * Treats two ByteStore agreements as one: their ephemeral values and their secrets are
 * concatenated, and a combined peer value is cut at splitPoint so each part receives its own
 * slice. The joined secret is wrapped in an EncodedKey tagged with algorithm.
 */
package unnamed;

/**
 * Joins two agreements end to end: generateEphemeral and calculateSecret both put part1 first, then part2.
 */
public final class CompositeKey implements ByteStore {

    public final ByteStore part1;

    public final ByteStore part2;

    /**
     * Count of leading peer-value bytes that belong to part1; receivePeerValue rejects inputs
     * shorter than this.
     */
    public final int splitPoint;
    public final BottomNavBinding algorithm;

    public CompositeKey(BottomNavBinding algorithm, ByteStore part1, ByteStore part2, int splitPoint) {
        this.algorithm = algorithm;
        this.part1 = part1;
        this.part2 = part2;
        this.splitPoint = splitPoint;
    }

    @Override // unnamed.ByteStore
    public final byte[] generateEphemeral() throws ErrorCodeException3 {
        return ArrayUtil2.concat(this.part1.generateEphemeral(), this.part2.generateEphemeral());
    }

    @Override // unnamed.ByteStore
    public final EncodedKey calculateSecret() throws KeyGenException, ErrorCodeException3 {
        EncodedKey encodedPeerStaticKey = this.part1.calculateSecret();
        EncodedKey encodedPeerEphemKey = this.part2.calculateSecret();
        BottomNavBinding bottomNavBinding = this.algorithm;
        // getClass() throws NullPointerException here if algorithm is null, before the EncodedKey
        // is built.
        bottomNavBinding.getClass();
        return new EncodedKey(bottomNavBinding, ArrayUtil2.concat(encodedPeerStaticKey.extract(), encodedPeerEphemKey.extract()));
    }

    // The first splitPoint bytes go to part1, the rest to part2.
    @Override // unnamed.ByteStore
    public final void receivePeerValue(byte[] bytes) throws ErrorCodeException3 {
        // With splitPoint 32 and 65 input bytes, part1 gets bytes 0 to 31 and part2 the remaining
        // 33; a length equal to splitPoint gives part2 an empty array.
        if (bytes.length >= this.splitPoint) {
            int end1 = this.splitPoint;
            byte[] peer1 = ArrayUtil2.copyOfRange(bytes, 0, end1);
            this.part1.receivePeerValue(peer1);
            byte[] peer2 = ArrayUtil2.copyOfRange(bytes, end1, bytes.length);
            this.part2.receivePeerValue(peer2);
            return;
        }
        Logger2.fail("'peerValue' is too short");
    }
}
