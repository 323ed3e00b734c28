package unnamed;

/** A TLS protocol version as its two wire bytes (major, minor); 0x0300 is SSL 3.0, 0x0303 TLS 1.2. */
public final class ProtocolVersionInfo {
    public final int fullVersion;

    public ProtocolVersionInfo(int fullVersion) {
        this.fullVersion = fullVersion & 0xFFFF;
    }

    public int majorVersion() {
        return fullVersion >>> 8;
    }

    public int minorVersion() {
        return fullVersion & 0xFF;
    }

    /** Whether this is TLS 1.2 or later (for DTLS: DTLS 1.2 or later, minor 0xFD and below). */
    public boolean isTls12OrLater() {
        if (majorVersion() == 0xFE) {
            return minorVersion() <= 0xFD;
        }
        return majorVersion() == 3 && minorVersion() >= 3;
    }

    /** Whether this is SSL 3.0. */
    public boolean isSsl() {
        return fullVersion == 0x0300;
    }
}
