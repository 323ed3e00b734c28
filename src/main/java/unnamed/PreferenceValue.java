/*
 * Holds one preference value as a proto oneof: valueCase names the field that is set, and value
 * holds that field's boxed value. The static setters go through set, which changes both fields
 * together, and each getter returns value only when the case matches, otherwise the field's
 * default. serializedSize and writeTo encode the set field with its wire type, and parse reads
 * tags until the input ends. Because parse calls set for each field it reads, a later field
 * replaces an earlier one. The default instance is registered when the class loads, and newBuilder
 * starts from it.
 */
package unnamed;

/**
 * One value of the DataStore preferences file (message Value): exactly one of boolean (field 1),
 * float (2), integer (3), long (4), string (5), string set (6), double (7) or bytes (8).
 */
public final class PreferenceValue extends HiddenMessage {
    private static final PreferenceValue DEFAULT_INSTANCE;
    /** The field number of the value that is set; 0 while none is. */
    private int valueCase;
    private Object value;

    static {
        PreferenceValue defaultInstance = new PreferenceValue();
        DEFAULT_INSTANCE = defaultInstance;
        // The instance is registered while the class loads, so getDefaultInstance and newBuilder
        // both use this one empty message.
        Delegate.registerDefaultInstance(PreferenceValue.class, defaultInstance);
    }

    public static PreferenceValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return new WrappedScope(DEFAULT_INSTANCE);
    }

    /** The set value's case as an enum code: its field number (1 to 8), or 9 when none is set. */
    public int getValueCase() {
        // For example, a new message returns 9, and a message after setString returns 5.
        return this.valueCase == 0 ? 9 : this.valueCase;
    }

    public boolean getBoolean() {
        // The && short-circuits, so the cast runs only when the case is 1, and any other case
        // gives false.
        return this.valueCase == 1 && (Boolean) this.value;
    }

    public float getFloat() {
        return this.valueCase == 2 ? (Float) this.value : 0f;
    }

    public int getInteger() {
        return this.valueCase == 3 ? (Integer) this.value : 0;
    }

    public long getLong() {
        return this.valueCase == 4 ? (Long) this.value : 0L;
    }

    public String getString() {
        return this.valueCase == 5 ? (String) this.value : "";
    }

    public StringSetProto getStringSet() {
        return this.valueCase == 6 ? (StringSetProto) this.value : StringSetProto.getDefaultInstance();
    }

    public double getDouble() {
        return this.valueCase == 7 ? (Double) this.value : 0d;
    }

    public ProtoBytes getBytes() {
        return this.valueCase == 8 ? (ProtoBytes) this.value : ProtoBytes.EMPTY;
    }

    private static void set(PreferenceValue message, int field, Object value) {
        // The case and the value change together, so a later setter replaces the earlier type;
        // setInteger followed by setString leaves case 5 and drops the integer.
        message.valueCase = field;
        message.value = value;
    }

    public static void setBoolean(PreferenceValue message, boolean value) {
        set(message, 1, value);
    }

    public static void setFloat(PreferenceValue message, float value) {
        set(message, 2, value);
    }

    public static void setInteger(PreferenceValue message, int value) {
        set(message, 3, value);
    }

    public static void setLong(PreferenceValue message, long value) {
        set(message, 4, value);
    }

    public static void setString(PreferenceValue message, String value) {
        // getClass throws NullPointerException for a null argument before set runs, so value never
        // holds a null string.
        value.getClass();
        set(message, 5, value);
    }

    public static void setStringSet(PreferenceValue message, StringSetProto value) {
        value.getClass();
        set(message, 6, value);
    }

    public static void setDouble(PreferenceValue message, double value) {
        set(message, 7, value);
    }

    public static void setBytes(PreferenceValue message, ProtoBytes value) {
        value.getClass();
        set(message, 8, value);
    }

    int serializedSize() {
        switch (this.valueCase) {
            case 1:
                // Every tag here takes one byte, since the largest, (8 << 3) | 2 = 66, is below
                // 128; the boolean itself adds one byte.
                return 1 + 1;
            case 2:
                return 1 + 4;
            case 3:
                return 1 + CodedOutput.varintSize((Integer) this.value);
            case 4:
                return 1 + CodedOutput.varintSize((Long) this.value);
            case 5:
                return PreferenceMapProto.sizeOfString(5, (String) this.value);
            case 6: {
                int inner = ((StringSetProto) this.value).serializedSize();
                // Length-delimited layout: tag, varint length, then body; an inner size of 3 gives
                // 1 + 1 + 3 = 5.
                return 1 + CodedOutput.varintSize(inner) + inner;
            }
            case 7:
                return 1 + 8;
            case 8: {
                int length = ((ProtoBytes) this.value).size();
                return 1 + CodedOutput.varintSize(length) + length;
            }
            default:
                return 0;
        }
    }

    void writeTo(CodedOutput out) {
        switch (this.valueCase) {
            case 1:
                out.writeTag(1, 0);
                // One byte of 0 or 1 is also the varint encoding of that number, which matches the
                // size of 2 above.
                out.writeByte((byte) ((Boolean) this.value ? 1 : 0));
                return;
            case 2:
                out.writeTag(2, 5);
                // Raw bits are written as fixed32 (wire type 5) and read back with intBitsToFloat
                // in parse.
                out.writeFixed32(Float.floatToRawIntBits((Float) this.value));
                return;
            case 3:
                out.writeTag(3, 0);
                out.writeInt32((Integer) this.value);
                return;
            case 4:
                out.writeTag(4, 0);
                out.writeUInt64((Long) this.value);
                return;
            case 5:
                out.writeTag(5, 2);
                out.writeString((String) this.value);
                return;
            case 6: {
                StringSetProto set = (StringSetProto) this.value;
                out.writeTag(6, 2);
                // The nested size is written first as the length prefix, so it has to match the
                // bytes that set.writeTo writes next.
                out.writeUInt32(set.serializedSize());
                set.writeTo(out);
                return;
            }
            case 7:
                out.writeTag(7, 1);
                out.writeFixed64(Double.doubleToRawLongBits((Double) this.value));
                return;
            case 8: {
                byte[] bytes = ((ProtoBytes) this.value).array();
                out.writeTag(8, 2);
                out.writeUInt32(bytes.length);
                out.writeRaw(bytes, 0, bytes.length);
                return;
            }
            // No case is set: nothing is written, which matches the size of 0.
            default:
        }
    }

    static PreferenceValue parse(PreferenceMapProto.Reader in) throws InvalidProtocolBufferException {
        PreferenceValue message = new PreferenceValue();
        while (!in.atEnd()) {
            // A tag is the field number shifted left by 3, ORed with the wire type; string field 5
            // with wire type 2 gives 42.
            int tag = in.readVarint32();
            switch (tag) {
                case (1 << 3):
                    set(message, 1, in.readVarint64() != 0);
                    break;
                case (2 << 3) | 5:
                    set(message, 2, Float.intBitsToFloat(in.readFixed32()));
                    break;
                case (3 << 3):
                    set(message, 3, (int) in.readVarint64());
                    break;
                case (4 << 3):
                    set(message, 4, in.readVarint64());
                    break;
                case (5 << 3) | 2:
                    set(message, 5, in.readString());
                    break;
                case (6 << 3) | 2:
                    set(message, 6, StringSetProto.parse(in.readMessage()));
                    break;
                case (7 << 3) | 1:
                    set(message, 7, Double.longBitsToDouble(in.readFixed64()));
                    break;
                case (8 << 3) | 2: {
                    byte[] bytes = in.readBytes();
                    set(message, 8, ProtoBytes.copyFrom(bytes, 0, bytes.length));
                    break;
                }
                default:
                    // Unknown fields fall through to here, and so does a known field number with
                    // an unexpected wire type, such as field 2 as a varint (tag 16); these are
                    // skipped.
                    in.skip(tag);
            }
        }
        // The message is marked only after every field has been read, and then returned.
        message.markImmutable();
        return message;
    }

    @Override
    protected Delegate newInstance() {
        return new PreferenceValue();
    }

    @Override
    protected Object[] messageObjects() {
        return new Object[]{"value", "valueCase"};
    }
}
