package unnamed;

/**
 * The conversions of a printf-style placeholder: code is the conversion letter, text the
 * placeholder with no options, category the kind of argument it takes (see
 * {@link DrawableFactory#classify}: 1 any, 2 boolean, 3 character, 4 integral, 5 floating point).
 */
public enum FormatSpec {
    STRING('s', 1),
    BOOLEAN('b', 2),
    CHAR('c', 3),
    DECIMAL('d', 4),
    OCTAL('o', 4),
    HEX('x', 4),
    FLOAT('f', 5),
    EXPONENT('e', 5),
    GENERAL('g', 5),
    EXPONENT_HEX('a', 5);

    public final int code;
    public final int category;
    public final String text;

    FormatSpec(char code, int category) {
        this.code = code;
        this.category = category;
        this.text = "%" + code;
    }
}
