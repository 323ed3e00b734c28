package unnamed;

import java.io.IOException;

/**
 * The fallback encoder of an encoder registry ({@link TypeAdapterRegistry6#PRIMARY_FACTORY}): it
 * is used for a value whose type has no encoder registered, and fails naming that type. kind tells
 * the instances apart.
 */
public final class FieldElementFactory implements ProcessorMarker {
    public final int kind;

    public FieldElementFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value, Object context) throws IOException {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
