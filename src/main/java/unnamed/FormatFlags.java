package unnamed;

/**
 * The options of a printf-style placeholder: flag bits (' ' 1, '#' 2, '(' 4, '+' 8, ',' 16,
 * '-' 32, '0' 64, upper case 128), width and precision (-1 when not given).
 */
public final class FormatFlags {
    public static final FormatFlags DEFAULT = new FormatFlags(0, -1, -1);
    /** The flag characters, in the order of their bits. */
    public static final String FLAG_CHARS = " #(+,-0";
    public static final int UPPER_CASE = 128;

    public final int bits;
    public final int width;
    public final int precision;

    public FormatFlags(int bits, int width, int precision) {
        this.bits = bits;
        this.width = width;
        this.precision = precision;
    }

    /** No flags, width or precision. */
    public boolean isDefault() {
        return bits == 0 && width == -1 && precision == -1;
    }

    public boolean isUpperCase() {
        return (bits & UPPER_CASE) != 0;
    }

    /** Appends the options as they are written in a placeholder: flags, width, ".precision". */
    public StringBuilder appendFlags(StringBuilder sb) {
        for (int i = 0; i < FLAG_CHARS.length(); i++) {
            if ((bits & (1 << i)) != 0) {
                sb.append(FLAG_CHARS.charAt(i));
            }
        }
        if (width != -1) {
            sb.append(width);
        }
        if (precision != -1) {
            sb.append('.').append(precision);
        }
        return sb;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FormatFlags)) {
            return false;
        }
        FormatFlags other = (FormatFlags) obj;
        return bits == other.bits && width == other.width && precision == other.precision;
    }

    @Override
    public int hashCode() {
        return (bits * 31 + width) * 31 + precision;
    }
}
