/*
 * Formatting specifier that binds one FormatSpec conversion to its flags. On format it hands the
 * argument, conversion and flags to FormatParser.formatArgument. A static cache holds, for each
 * conversion, default-flag specifiers for indexes 0 through 9, wrapped as a read-only map.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends KeyExchangeBase {
    public static final Map instances;
    public final FormatSpec conversion;

    static {
        // ten cached specifiers per conversion, one for each index
        EnumMap enumMap = new EnumMap(FormatSpec.class);
        for (FormatSpec formatConversion : FormatSpec.values()) {
            FormatSpecifier[] specifiers = new FormatSpecifier[10];
            int i = 0;
            while (i < 10) {
                specifiers[i] = new FormatSpecifier(i, formatConversion, FormatFlags.DEFAULT);
                i++;
            }
            enumMap.put(formatConversion, specifiers);
        }
        instances = Collections.unmodifiableMap(enumMap);
    }

    /**
     * i is the argument index passed on to the base class, and the conversion must be non-null per
     * the require check.
     */
    public FormatSpecifier(int i, FormatSpec formatConversion, FormatFlags formatFlags) {
        super(formatFlags, i);
        AsyncRunner2.require("format char", formatConversion);
        this.conversion = formatConversion;
        char formatChar = (char) formatConversion.code;
        if (!formatFlags.isDefault()) {
            if (formatFlags.isUpperCase()) {
                // Clearing bit 0x20 turns an ASCII lower-case letter into upper case, e.g. 'x'
                // (0x78) becomes 'X' (0x58).
                formatChar = (char) (formatChar & 65503);
            }
            StringBuilder sb = new StringBuilder("%");
            formatFlags.appendFlags(sb);
            sb.append(formatChar);
        }
    }

    @Override
    public final void format(FormatParser formatParser, Object obj) {
        formatParser.formatArgument(obj, this.conversion, (FormatFlags) this.flags);
    }
}
