package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes a Headers in the content index: the count, then each name (UTF) with its
 * length and bytes.
 */
public final class MetadataUtils {
    /** Larger values are treated as a corrupt index. */
    public static final int MAX_VALUE_LENGTH = 10 * 1024 * 1024;

    private MetadataUtils() {
    }

    public static Headers readMetadata(DataInputStream input) throws IOException {
        int size = input.readInt();
        HashMap<String, byte[]> values = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String name = input.readUTF();
            int length = input.readInt();
            if (length < 0 || length > MAX_VALUE_LENGTH) {
                throw new IOException("Invalid value size: " + length);
            }
            byte[] value = new byte[length];
            input.readFully(value);
            values.put(name, value);
        }
        return new Headers(values);
    }

    /** The content length stored in metadata, or -1 when it is unknown. */
    public static long getContentLength(Headers metadata) {
        return metadata.get(Headers.KEY_CONTENT_LENGTH, -1L);
    }

    public static void writeMetadata(Headers metadata, DataOutputStream output) throws IOException {
        output.writeInt(metadata.values.size());
        for (Map.Entry<String, byte[]> entry : metadata.values.entrySet()) {
            output.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            output.writeInt(value.length);
            output.write(value);
        }
    }
}
