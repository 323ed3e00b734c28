package unnamed;

/**
 * One class in two roles:
 * <ul>
 * <li>a placeholder of a log message (made with its options and argument index): format writes an
 * argument into the message being built;</li>
 * <li>a TLS key exchange (made with its algorithm code, keyExchange).</li>
 * </ul>
 */
public abstract class KeyExchangeBase {
    /** Placeholder role: the options (a FormatFlags) and the index of the argument it takes. */
    public final Object flags;
    public final int index;
    /** Key-exchange role: the key exchange algorithm; -1 in the placeholder role. */
    public final int keyExchange;

    public KeyExchangeBase(FormatFlags flags, int index) {
        this.flags = flags;
        this.index = index;
        this.keyExchange = -1;
    }

    public KeyExchangeBase(int keyExchange) {
        this.flags = null;
        this.index = -1;
        this.keyExchange = keyExchange;
    }

    /** Placeholder role: writes value into the message parser builds, as plain text unless a subclass formats it. */
    public void format(FormatParser parser, Object value) {
        ((StringBuilder) parser.output).append(FormatUtils.describe(value));
    }
}
