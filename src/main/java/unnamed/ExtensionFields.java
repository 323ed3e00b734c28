/*
 * Holds a message's extension values in a SortedFieldMap and writes single extension values in
 * protocol-buffer wire format. makeImmutable freezes nested LiteMessage values and the map's
 * overflow maps. It does nothing once isImmutable is set. writeField picks the encoding from the
 * FieldType ordinal and writes groups between start and end tags. equals and hashCode delegate to
 * the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionFields {
    public static final int DEFAULT_TAG;
    public boolean isImmutable;
    public final SortedFieldMap extensions;

    static {
        DEFAULT_TAG = 0;
        new ExtensionFields(0);
    }

    /**
     * Creates an empty set that is immutable at once; the second makeImmutable call returns
     * immediately because isImmutable is already set.
     */
    public ExtensionFields(int i) {
        this.extensions = SortedFieldMap.create();
        makeImmutable();
        makeImmutable();
    }

    /**
     * Creates an empty, mutable set.
     */
    public ExtensionFields() {
        this.extensions = SortedFieldMap.create();
    }

    /**
     * Freezes in place. The loop visits the sorted entries, and for each LiteMessage value the
     * schema from SchemaRegistry freezes it before the value is marked immutable.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        SortedFieldMap fieldMap = this.extensions;
        int size = fieldMap.entries.size();
        for (int i = 0; i < size; i++) {
            Map.Entry entry = fieldMap.getEntryAt(i);
            if (entry.getValue() instanceof LiteMessage) {
                LiteMessage value = (LiteMessage) entry.getValue();
                value.getClass();
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                registry.getClass();
                registry.schemaFor(value.getClass()).makeImmutable(value);
                value.markImmutable();
            }
        }
        if (!fieldMap.immutable) {
            if (fieldMap.entries.size() > 0) {
                fieldMap.getEntryAt(0).getKey().getClass();
                ContextLoader.throwClassCast();
                return;
            }
            Iterator it = fieldMap.getOverflowEntrySet().iterator();
            if (it.hasNext()) {
                ((Map.Entry) it.next()).getKey().getClass();
                ContextLoader.throwClassCast();
                return;
            }
        }
        if (!fieldMap.immutable) {
            // An empty overflow map is replaced by the shared empty map and any other by a
            // read-only view, so later writes through either throw UnsupportedOperationException.
            fieldMap.overflowMap = fieldMap.overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap.overflowMap);
            fieldMap.descendingOverflowMap = fieldMap.descendingOverflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap.descendingOverflowMap);
            fieldMap.immutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * Writes one extension value with its tag. A group uses wire type 3 before the message and 4
     * after it, with no length prefix.
     */
    public static void writeField(CodedOutput output, FieldType type, int fieldNumber, Object obj) {
        if (type == FieldType.GROUP) {
            AbstractLiteMessage message = (AbstractLiteMessage) obj;
            output.writeTag(fieldNumber, 3);
            message.writeTo(output);
            output.writeTag(fieldNumber, 4);
            return;
        }
        // Every other type writes its tag with the type's own wire type first, then the payload
        // chosen by ordinal.
        output.writeTag(fieldNumber, type.wireType);
        switch (type.ordinal()) {
            case 0:
                // Doubles and floats go out as their raw IEEE bits, 8 or 4 bytes, so NaN payloads
                // are kept.
                output.writeFixed64(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
                // Ordinals 2 and 3 share the same writeUInt64 encoding of a Long.
                output.writeUInt64(((Long) obj).longValue());
                return;
            case 3:
                output.writeUInt64(((Long) obj).longValue());
                return;
            case 4:
                output.writeInt32(((Integer) obj).intValue());
                return;
            case 5:
                output.writeFixed64(((Long) obj).longValue());
                return;
            case 6:
                output.writeFixed32(((Integer) obj).intValue());
                return;
            case 7:
                // A boolean becomes a single byte, 1 or 0.
                output.writeByte((byte) (((Boolean) obj).booleanValue() ? 1 : 0));
                return;
            case 8:
                // A string-typed value may already be a ByteString, which is written as it is;
                // otherwise it is cast to String.
                if (obj instanceof ByteString) {
                    output.writeBytes((ByteString) obj);
                    return;
                } else {
                    output.writeString((String) obj);
                    return;
                }
            case 9:
                ((AbstractLiteMessage) obj).writeTo(output);
                return;
            case 10: {
                AbstractLiteMessage message = (AbstractLiteMessage) obj;
                // The serialized size goes first, so a reader knows where the nested message ends.
                output.writeUInt32(((LiteMessage) message).getSerializedSize(null));
                message.writeTo(output);
                return;
            }
            case 11:
                if (obj instanceof ByteString) {
                    output.writeBytes((ByteString) obj);
                    return;
                }
                // A raw byte array gets the same length prefix, followed by the bytes.
                byte[] bytes = (byte[]) obj;
                int length = bytes.length;
                output.writeUInt32(length);
                output.writeRaw(bytes, 0, length);
                return;
            case 12:
                output.writeUInt32(((Integer) obj).intValue());
                return;
            case 13:
                output.writeInt32(((Integer) obj).intValue());
                return;
            case 14:
                output.writeFixed32(((Integer) obj).intValue());
                return;
            case 15:
                output.writeFixed64(((Long) obj).longValue());
                return;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // ZigZag maps signed values to unsigned so small negatives stay short: 0→0, -1→1,
                // 1→2, -2→3. For -1, (-1 >> 31) is all ones and (-1 << 1) is -2, and XOR gives 1.
                output.writeUInt32((intValue >> 31) ^ (intValue << 1));
                return;
            case 17:
                long longValue = ((Long) obj).longValue();
                // The same ZigZag mapping for 64-bit values, with an arithmetic shift of 63.
                output.writeUInt64((longValue >> 63) ^ (longValue << 1));
                return;
            // An unmatched ordinal leaves only the tag already written, with no payload.
            default:
                return;
        }
    }

    /** The extension entries: the sorted ones first, then the overflow. */
    public final Iterator entryIterator() {
        // The entries are copied into a new list, so removing through this iterator leaves the map
        // unchanged.
        java.util.ArrayList all = new java.util.ArrayList(this.extensions.entries);
        all.addAll(this.extensions.getOverflowEntrySet());
        return all.iterator();
    }

    @Override
    public final ExtensionFields clone() {
        ExtensionFields copy = new ExtensionFields();
        SortedFieldMap fieldMap = this.extensions;
        if (fieldMap.entries.size() <= 0) {
            Iterator it = fieldMap.getOverflowEntrySet().iterator();
            if (!it.hasNext()) {
                return copy;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            ContextLoader.throwClassCast();
            return null;
        }
        Map.Entry entry = fieldMap.getEntryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        ContextLoader.throwClassCast();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionFields)) {
            return false;
        }
        // Two sets are equal when their maps are equal, whatever their isImmutable flags.
        return this.extensions.equals(((ExtensionFields) obj).extensions);
    }

    @Override
    public final int hashCode() {
        return this.extensions.hashCode();
    }
}
