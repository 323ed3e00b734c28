package unnamed;

import java.nio.ByteBuffer;

/** One length-delimited protobuf field: its field number and the bytes of its value. */
public final class ProtoField {
    public final int number;
    public final ByteBuffer value;

    public ProtoField(int number, ByteBuffer value) {
        this.number = number;
        this.value = value;
    }
}
