package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes a preferences file (the preferences proto, through ShareHelper). kind and arg
 * are what the migration that holds it was made with.
 */
public final class PrefsSerializer {
    public static final PrefsSerializer INSTANCE = new PrefsSerializer(0, null);

    public final int kind;
    public final Object arg;

    public PrefsSerializer(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /** The preferences of a store with no file yet: none. */
    public EditablePreferences defaultValue() {
        return new EditablePreferences(true);
    }

    /** Parses the file's bytes; malformed bytes throw PreferencesCorruptedException. */
    public EditablePreferences readFrom(InputStream in) throws IOException {
        return ShareHelper.parsePreferences(new BufferedSourceWrapper(new InputByteSource(in)));
    }

    public void writeTo(EditablePreferences prefs, OutputStream out) throws IOException {
        BufferedSinkWrapper sink = new BufferedSinkWrapper(out);
        ShareHelper.serializePreferences(prefs, sink);
        sink.flush();
    }

    /** The bytes of an input stream as a byte source. */
    private static final class InputByteSource implements ByteSourceStream {
        private final InputStream in;

        InputByteSource(InputStream in) {
            this.in = in;
        }

        @Override
        public Timeout2 timeout() {
            return Timeout2.NONE;
        }

        @Override
        public long read(long byteCount, Buffer2 sink) {
            byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
            try {
                int n = in.read(chunk);
                if (n <= 0) {
                    return -1;
                }
                sink.write(chunk, 0, n);
                return n;
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}
