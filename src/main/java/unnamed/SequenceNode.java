/*
 * A node over an array of ASN.1 elements; it writes that array with tag 49 and sizes itself as a
 * fixed header plus the encoded size of each element.
 */
package unnamed;

public final class SequenceNode extends Asn1SetBase {
    public SequenceNode(Asn1Vector parseResult) {
        super(parseResult);
    }

    public SequenceNode(boolean isUnordered, Asn1Type[] sequence) {
        super(isUnordered, sequence);
    }

    @Override
    public final void writeTo(AudioPlayerHost destination, boolean k) {
        destination.write(k, 49, this.kind);
    }

    @Override
    public final int computeSize(boolean k) {
        // The header counts 3 when k is false and 4 when it is true, so two elements of sizes 5
        // and 7 give 15 when k is false.
        int result;
        if (!k) {
            result = 3;
        } else {
            result = 4;
        }
        for (Asn1Type element : this.kind) {
            result += element.toAsn1Object().computeSize(true);
        }
        return result;
    }
}
