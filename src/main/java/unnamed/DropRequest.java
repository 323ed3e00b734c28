/*
 * Message on a channel that records a message number with the first and last sequence numbers of a
 * range; toString prints all three.
 */
package unnamed;

public final class DropRequest extends BaseMessage {

    public DropRequest(Channel channel, int kind) {
        super(channel, kind);
    }

    public int messageNumber;
    public int firstSequenceNumber;
    public int lastSequenceNumber;

    @Override
    public final String toString() {
        return "DropReq(messageNumber=" + this.messageNumber + ", firstPacketSequenceNumber=" + this.firstSequenceNumber + ", lastPacketSequenceNumber=" + this.lastSequenceNumber + ')';
    }
}
