package unnamed;

/** One AV1 OBU: its header byte(s), its varint length bytes and its payload. */
public final class Frame {
    public final byte[] header;
    public final byte[] lengthBytes;
    public final byte[] payload;

    public Frame(byte[] header, byte[] lengthBytes, byte[] payload) {
        this.header = header;
        this.lengthBytes = lengthBytes;
        this.payload = payload;
    }
}
