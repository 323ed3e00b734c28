/*
 * FormatParser serves two separate modes, chosen by constructor. Emoji mode starts in state 1 with
 * arguments pointing at an EmojiSource, and reset returns to that start. Format mode starts in
 * state 0 with an argument array and a StringBuilder output. In format mode, formatArgument first
 * checks the value's type against the spec's category. It then takes a fast path for default or
 * simple flags, or otherwise rebuilds a "%" pattern and hands it to String.format. In emoji mode,
 * isEmojiPresentation reads the current source's table and falls back on the last code point.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Formattable;
import java.util.Formatter;
import java.util.Locale;

public final class FormatParser {
    public final Object context;
    /**
     * Format mode starts at 0, and emoji mode at 1; reset sets it back to 1.
     */
    public int state;
    /**
     * Either the EmojiSource currently being read (emoji mode) or the Object[] of format arguments
     * (format mode), so its cast depends on which constructor ran.
     */
    public Object arguments;
    public int argIndex;
    /**
     * Only the format constructor sets this, to the StringBuilder that formatArgument appends to;
     * in emoji mode it stays null.
     */
    public Object output;
    /**
     * The format constructor starts this at -1. The emoji constructor leaves it at 0, and
     * isEmojiPresentation compares it with U+FE0F.
     */
    public int lastCodePoint;

    public FormatParser(EmojiSource emojiSource) {
        this.state = 1;
        this.context = emojiSource;
        this.arguments = emojiSource;
    }

    public FormatParser(FormatContext formatContext, Object[] objArr, StringBuilder sb) {
        this.state = 0;
        this.lastCodePoint = -1;
        AsyncRunner2.checkParameter("context", formatContext);
        this.context = formatContext;
        this.argIndex = 0;
        AsyncRunner2.checkParameter("arguments", objArr);
        this.arguments = objArr;
        this.output = sb;
    }

    /**
     * Writes a marker such as "[INVALID: format=%d, type=java.lang.String, value=...]" in place of
     * output for a value whose type doesn't match its spec; null shows as type "null".
     */
    public static void appendInvalid(StringBuilder sb, Object obj, String str) {
        sb.append("[INVALID: format=");
        sb.append(str);
        sb.append(", type=");
        sb.append(obj == null ? "null" : obj.getClass().getCanonicalName());
        sb.append(", value=");
        sb.append(FormatUtils.describe(obj));
        sb.append("]");
    }

    /**
     * Clears argIndex along with restoring arguments, so a new read starts at the beginning of the
     * original source.
     */
    public void reset() {
        this.state = 1;
        this.arguments = (EmojiSource) this.context;
        this.argIndex = 0;
    }

    public boolean isEmojiPresentation() {
        EmojiData emojiData = ((EmojiSource) this.arguments).tableHolder.getTable();
        // Looks up field slot 6 in the table; an offset of 0 means the field is absent, and then
        // only the code point check below decides.
        int offset = emojiData.__offset(6);
        if (offset != 0 && emojiData._bb.get(offset + emojiData.position) != 0) {
            return true;
        }
        // U+FE0F, the emoji presentation selector
        return this.lastCodePoint == 65039;
    }

    public final void formatArgument(Object obj, FormatSpec formatSpec, FormatFlags formatFlags) {
        FormatFlags formatFlags2;
        StringBuilder sb = (StringBuilder) this.output;
        int i = formatSpec.category;
        String str = formatSpec.text;
        int category = DrawableFactory.classify(i);
        // Category 0 skips the type check entirely, so any value goes on to formatting.
        if (category != 0) {
            boolean valid;
            switch (category) {
                case 1:
                    valid = obj instanceof Boolean;
                    break;
                case 2:
                    if (obj instanceof Character) {
                        valid = true;
                    } else if (obj instanceof Integer || obj instanceof Byte || obj instanceof Short) {
                        // Integer, Byte and Short pass only when they hold a valid Unicode code
                        // point, so 0x110000 or -1 gives the INVALID marker instead.
                        valid = Character.isValidCodePoint(((Number) obj).intValue());
                    } else {
                        valid = false;
                    }
                    break;
                case 3:
                    valid = obj instanceof Integer || obj instanceof Long || obj instanceof Byte || obj instanceof Short || obj instanceof BigInteger;
                    break;
                case 4:
                    valid = obj instanceof Double || obj instanceof Float || obj instanceof BigDecimal;
                    break;
                default:
                    throw null;
            }
            if (!valid) {
                appendInvalid(sb, obj, str);
                return;
            }
        }
        switch (formatSpec.ordinal()) {
            case 0:
                if (!(obj instanceof Formattable)) {
                    // A plain value with default flags is appended through FormatUtils.describe;
                    // with any flag set it falls through to String.format below.
                    if (!formatFlags.isDefault()) {
                        break;
                    } else {
                        sb.append(FormatUtils.describe(obj));
                        return;
                    }
                } else {
                    Formattable formattable = (Formattable) obj;
                    Locale locale = FormatUtils.LOCALE;
                    int i2 = formatFlags.bits;
                    // 162 masks bits 32, 128 and 2. These are remapped onto the Formattable flag
                    // values 1, 2 and 4, which are left-justify, upper-case and alternate in
                    // java.util.FormattableFlags; bits 160 give 1 | 2 = 3.
                    int i3 = i2 & 162;
                    if (i3 != 0) {
                        i3 = ((i2 & 32) == 0 ? 0 : 1) | ((i2 & 128) != 0 ? 2 : 0) | ((i2 & 2) == 0 ? 0 : 4);
                    }
                    // The length is saved before formatTo so that partial output from a formatTo
                    // that throws can be cut off again.
                    int length = sb.length();
                    Formatter formatter = new Formatter(sb, FormatUtils.LOCALE);
                    try {
                        formattable.formatTo(formatter, i3, formatFlags.width, formatFlags.precision);
                        return;
                    } catch (RuntimeException e) {
                        sb.setLength(length);
                        try {
                            Appendable out = formatter.out();
                            String message;
                            try {
                                message = e.toString();
                            } catch (RuntimeException e2) {
                                // Used when even the exception's toString throws, so the fallback
                                // text always has some message.
                                message = e2.getClass().getSimpleName();
                            }
                            out.append(FormatUtils.formatFallback(message, formattable));
                            return;
                        } catch (IOException e3) {
                            // An IOException while writing the fallback is dropped, so the output
                            // keeps only what was there before formatTo.
                            return;
                        }
                    }
                }
            case 1:
            case 3:
                // Cases 1 and 3 append the value's own string form only when no flags are set.
                if (formatFlags.isDefault()) {
                    sb.append(obj);
                    return;
                }
                break;
            case 2:
                if (formatFlags.isDefault()) {
                    if (obj instanceof Character) {
                        sb.append(obj);
                        return;
                    }
                    int intValue = ((Number) obj).intValue();
                    // A code point that fits in 16 bits is one char. A larger one, such as
                    // 0x1F600, becomes a surrogate pair through Character.toChars.
                    if (intValue >>> 16 == 0) {
                        sb.append((char) intValue);
                        return;
                    } else {
                        sb.append(Character.toChars(intValue));
                        return;
                    }
                }
                break;
            case 5:
                // Keeps only bit 128. Default flags, or bit 128 alone with width and precision
                // both -1, leave formatFlags2 as the original. Other flags give DEFAULT or a
                // reduced copy, and a result not equal to the original sends the value to
                // String.format.
                if (formatFlags.isDefault()) {
                    formatFlags2 = formatFlags;
                } else {
                    int i4 = formatFlags.bits;
                    int i5 = i4 & 128;
                    if (i5 == 0) {
                        formatFlags2 = FormatFlags.DEFAULT;
                    } else if (i5 == i4 && formatFlags.width == -1 && formatFlags.precision == -1) {
                        formatFlags2 = formatFlags;
                    } else {
                        formatFlags2 = new FormatFlags(i5, -1, -1);
                    }
                }
                if (!formatFlags2.equals(formatFlags)) {
                    break;
                } else {
                    Number number = (Number) obj;
                    Locale locale = FormatUtils.LOCALE;
                    boolean isUpperCase = formatFlags.isUpperCase();
                    long longValue = number.longValue();
                    if (number instanceof Long) {
                        FormatUtils.appendNumber(sb, longValue, isUpperCase);
                        return;
                    }
                    if (number instanceof Integer) {
                        // Masking to the low 32 bits prints a negative int as unsigned, so -1
                        // gives ffffffff rather than a 64-bit value; Byte and Short below use 8
                        // and 16 bits the same way.
                        FormatUtils.appendNumber(sb, longValue & 4294967295L, isUpperCase);
                        return;
                    }
                    if (number instanceof Byte) {
                        FormatUtils.appendNumber(sb, longValue & 255, isUpperCase);
                        return;
                    }
                    if (number instanceof Short) {
                        FormatUtils.appendNumber(sb, longValue & 65535, isUpperCase);
                        return;
                    }
                    if (number instanceof BigInteger) {
                        BigInteger bigInteger = (BigInteger) number;
                        // BigInteger has no fixed width, so it is printed in base 16 directly and
                        // keeps its minus sign.
                        String bigInteger2 = bigInteger.toString(16);
                        if (isUpperCase) {
                            bigInteger2 = bigInteger2.toUpperCase(FormatUtils.LOCALE);
                        }
                        sb.append(bigInteger2);
                        return;
                    }
                    DispatchingAdapter.throwIllegalStateMessage("unsupported number type: ".concat(String.valueOf(number.getClass())));
                    return;
                }
            default:
                break;
        }
        // With flags set, the format string is rebuilt from the flags and the spec's conversion
        // code rather than using formatSpec.text.
        if (!formatFlags.isDefault()) {
            int i7 = formatSpec.code;
            if (formatFlags.isUpperCase()) {
                // Clearing bit 0x20 turns an ASCII lowercase conversion into its uppercase form,
                // e.g. 'x' (0x78) becomes 'X' (0x58).
                i7 &= 0xffdf;
            }
            StringBuilder sb2 = new StringBuilder("%");
            formatFlags.appendFlags(sb2);
            sb2.append((char) i7);
            str = sb2.toString();
        }
        sb.append(String.format(FormatUtils.LOCALE, str, obj));
    }
}
