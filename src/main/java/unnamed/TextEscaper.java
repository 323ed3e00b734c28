package unnamed;

/**
 * A log record type, registered with its encoder (TextEscaperEncoder) in the log encoder registry; the
 * registration uses no members of it. Text role: escapeBytes, as protobuf text format writes bytes.
 */
public final class TextEscaper {
    /** C-style escapes for control characters, quotes and backslash; other unprintable bytes as 3-digit octal. */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.getByte(i);
            switch (b) {
                case 7: sb.append("\\a"); break;
                case 8: sb.append("\\b"); break;
                case 12: sb.append("\\f"); break;
                case 10: sb.append("\\n"); break;
                case 13: sb.append("\\r"); break;
                case 9: sb.append("\\t"); break;
                case 11: sb.append("\\v"); break;
                case 92: sb.append("\\\\"); break;
                case 39: sb.append("\\'"); break;
                case 34: sb.append("\\\""); break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        sb.append((char) ('0' + ((b >>> 6) & 3)));
                        sb.append((char) ('0' + ((b >>> 3) & 7)));
                        sb.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return sb.toString();
    }
}
