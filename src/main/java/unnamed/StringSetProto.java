/*
 * Models a repeated-string protobuf message by hand. Strings are appended while the message is
 * built, sized and written as field 1 with wire type 2 each, and parsed tag by tag until the input
 * ends. A shared default instance is made once, and builders start from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A set of strings as the DataStore preferences file holds it (message StringSet: field 1). */
public final class StringSetProto extends HiddenMessage {
    private static final StringSetProto DEFAULT_INSTANCE;
    private List<String> strings = new ArrayList<>();

    static {
        StringSetProto defaultInstance = new StringSetProto();
        DEFAULT_INSTANCE = defaultInstance;
        Delegate.registerDefaultInstance(StringSetProto.class, defaultInstance);
    }

    public static StringSetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return new WrappedScope(DEFAULT_INSTANCE);
    }

    /** Adds the strings (in iteration order) to a message still being built. */
    public static void addAllStrings(StringSetProto message, Iterable values) {
        // Each element is cast, so a non-String value fails with ClassCastException at that
        // element, after the earlier ones were already added.
        for (Object value : values) {
            message.strings.add((String) value);
        }
    }

    public ProtoStringList getStringsList() {
        return new ProtoStringList(this.strings);
    }

    int serializedSize() {
        int size = 0;
        for (String s : this.strings) {
            size += PreferenceMapProto.sizeOfString(1, s);
        }
        return size;
    }

    void writeTo(CodedOutput out) {
        for (String s : this.strings) {
            out.writeTag(1, 2);
            out.writeString(s);
        }
    }

    static StringSetProto parse(PreferenceMapProto.Reader in) throws InvalidProtocolBufferException {
        StringSetProto message = new StringSetProto();
        while (!in.atEnd()) {
            int tag = in.readVarint32();
            // Tag 10 is field 1 with the length-delimited wire type 2. Any other field is skipped
            // and never stored in the message.
            if (tag == ((1 << 3) | 2)) {
                message.strings.add(in.readString());
            } else {
                in.skip(tag);
            }
        }
        // The message is frozen only after every field is read, so the loop above can still
        // append.
        message.markImmutable();
        return message;
    }

    @Override
    protected Delegate newInstance() {
        return new StringSetProto();
    }

    @Override
    protected Object[] messageObjects() {
        return new Object[]{"strings"};
    }
}
