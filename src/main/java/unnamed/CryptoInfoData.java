package unnamed;

/** How one encrypted sample is encrypted: its sub-sample layout, key, iv, mode and pattern. */
public final class CryptoInfoData {
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptedBlocks;
    public int clearBlocks;
}
