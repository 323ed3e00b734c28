package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;

/** Parsing of handshake extension blocks. */
public final class ProtocolHelper {
    private ProtocolHelper() {
    }

    /**
     * The extensions of a block: (uint16 type, opaque16 body) pairs by type. A type seen twice is
     * an error (alert 47); handshakeType names the message, for the error text.
     */
    public static Hashtable<Integer, byte[]> readExtensions(int handshakeType, byte[] block) throws IOException {
        Hashtable<Integer, byte[]> extensions = new Hashtable<>();
        ByteArrayInputStream input = new ByteArrayInputStream(block);
        while (input.available() > 0) {
            int type = TlsHelper.readUint16(input);
            byte[] body = ArrayUtil.readBytes(input);
            if (extensions.put(type, body) != null) {
                throw new ErrorCodeException3((short) 47, "repeated extension " + type + " in handshake message " + handshakeType, null);
            }
        }
        return extensions;
    }

    /** Fails (alert 50) when the stream still holds bytes. */
    public static void assertEmpty(ByteArrayInputStream input) throws IOException {
        if (input.available() > 0) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
    }
}
