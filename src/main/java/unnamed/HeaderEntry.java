package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * One HTTP/2 header field. size is its HPACK table size: name and value bytes plus 32 (RFC 7541,
 * 4.1).
 */
public final class HeaderEntry {
    public final ByteString name;
    public final ByteString value;
    public final int size;

    public HeaderEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        this.size = name.data.length + 32 + value.data.length;
    }

    public HeaderEntry(String name, String value) {
        this(new ByteString(name.getBytes(StandardCharsets.UTF_8)), new ByteString(value.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public String toString() {
        return new String(name.data, StandardCharsets.UTF_8) + ": " + new String(value.data, StandardCharsets.UTF_8);
    }
}
