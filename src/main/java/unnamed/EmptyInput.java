package unnamed;

import java.nio.ByteBuffer;

/** Input with no bytes. */
public final class EmptyInput {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);

    private EmptyInput() {
    }
}
