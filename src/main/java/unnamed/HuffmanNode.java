package unnamed;

/**
 * A node of the HPACK Huffman decoding tree (HuffmanTable.ROOT): an inner node has 256 children
 * and no symbol; a leaf has no children, its decoded symbol, and bits, how many bits of its last
 * byte its code uses (1 to 8).
 */
public final class HuffmanNode {
    public final HuffmanNode[] children;
    public final int symbol;
    public final int bits;

    /** An inner node. */
    public HuffmanNode() {
        this.children = new HuffmanNode[256];
        this.symbol = 0;
        this.bits = 0;
    }

    /** A leaf for symbol, whose code is codeLength bits long. */
    public HuffmanNode(int symbol, int codeLength) {
        this.children = null;
        this.symbol = symbol;
        int lastBits = codeLength & 7;
        this.bits = lastBits == 0 ? 8 : lastBits;
    }
}
