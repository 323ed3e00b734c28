package unnamed;

/**
 * Where an encoder writes the fields of one value: each field by its descriptor, or a value by its
 * field number.
 */
public interface ObjectEncoderContext {
    /** Writes the field's value; returns this context for the next field. */
    ObjectEncoderContext add(Object fieldDescriptor, Object value);

    /** Same as {@link #add(Object, Object)}. */
    default ObjectEncoderContext a(Object fieldDescriptor, Object value) {
        return add(fieldDescriptor, value);
    }

    /** Same as {@link #add(Object, Object)}. */
    default ObjectEncoderContext e(Object fieldDescriptor, Object value) {
        return add(fieldDescriptor, value);
    }
}
