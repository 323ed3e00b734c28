/*
 * Message schema that acts on a message's unknown-field set: merging copies unknown fields between
 * messages, equality compares only those sets, and the serialized size is summed from each stored
 * tag and byte value. getSerializedSize delegates to computeHashCode, which caches that size in
 * the set's memoizedSize. New instances come from the default instance given at construction.
 */
package unnamed;

import java.util.Objects;

public final class UnknownFieldSetSchema implements MessageSchema2 {
    public final UnknownFieldHandler owner;
    public final ExtensionHandler extensionSchema;
    public final LazyMessage defaultInstance;

    public UnknownFieldSetSchema(UnknownFieldHandler messageInfo, ExtensionHandler extensionSchema, LazyMessage defaultInstance) {
        this.owner = messageInfo;
        Objects.requireNonNull(extensionSchema);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFrom(Object message, Object msg2) {
        SchemaUtils.mergeUnknownFields(this.owner, message, msg2);
    }

    @Override
    public final void makeImmutable(Object message) {
        this.owner.getClass();
        UnknownFieldSet fields = ((Delegate) message).unknownFields;
        // Clearing isMutable marks the set immutable; the check skips the write when it is already
        // cleared.
        if (fields.isMutable) {
            fields.isMutable = false;
        }
        this.extensionSchema.getClass();
        StringHelpers.releaseIfNotNull(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        StringHelpers.releaseIfNotNull(message);
        throw null;
    }

    @Override
    public final boolean equals(Delegate message, Delegate other) {
        this.owner.getClass();
        // Fields outside the unknown set play no part, so messages differing only there compare
        // equal.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeFrom(Object message, MessageReader reader, ExtensionLookup registry) {
        this.owner.getClass();
        UnknownFieldHandler.mutableFieldsOf(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final Delegate newInstance() {
        LazyMessage instance = this.defaultInstance;
        if (instance instanceof Delegate) {
            return ((Delegate) instance).newMutableInstance();
        }
        return ((MessageBuilder) ((Delegate) instance).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final int getSerializedSize(Delegate message) {
        this.owner.getClass();
        UnknownFieldSet fields = message.unknownFields;
        // The result is the encoded size of the unknown field set, computed in
        // computeHashCode.
        int length = computeHashCode(message);
        return length;
    }

    @Override
    public final void writeTo(Object message, TypedDelegate writer) {
        this.extensionSchema.getClass();
        StringHelpers.releaseIfNotNull(message);
        throw null;
    }

    @Override
    public final int computeHashCode(Delegate message) {
        this.owner.getClass();
        UnknownFieldSet fields = message.unknownFields;
        // -1 means not yet computed; any other value is reused without walking the entries again.
        int i = fields.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Each entry is a group of two tags, the field number and a bytes field 3
        int size = 0;
        for (int i2 = 0; i2 < fields.count; i2++) {
            int i3 = fields.tags[i2];
            // Dropping the low three wire-type bits of the tag leaves the field number.
            int i4 = i3 >>> 3;
            ByteString value = (ByteString) fields.values[i2];
            // Per entry: two field-1 tags, one field-2 tag with the number as a varint, and field
            // 3 with the bytes; e.g. number 5 with 10 bytes gives 2 + 1 + 1 + (1 + 1 + 10) = 16.
            size += CodedOutput.bytesFieldSize(3, value) + (CodedOutput.tagSize(2) + (CodedOutput.tagSize(1) * 2) + CodedOutput.varintSize(i4));
        }
        fields.memoizedSize = size;
        return size;
    }
}
