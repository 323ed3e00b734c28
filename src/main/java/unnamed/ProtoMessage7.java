/*
 * Protobuf-lite message whose fields each record presence in a bit of bitField0: 1 for text, 2 for
 * active, 4 for verified and 8 for count. The runtime reaches the message through dynamicMethod,
 * which hands out the schema info, new instances, an adapter and the shared default.
 */
package unnamed;

// Protobuf-lite message with a text field, two flags and a count.
public final class ProtoMessage7 extends ControllerConfig {
    private int bitField0;
    private String text;
    private boolean active;
    private boolean verified;
    private int count;

    /**
     * The static block registers the default with the base class, so the runtime can look it up by
     * class.
     */
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    static {
        ProtoMessage7 defaultInstance = new ProtoMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage7.class, defaultInstance);
    }

    {
        // Text starts as an empty string, so getText returns a non-null value before setText is
        // called.
        this.text = "";
    }

    public final String getText() { return this.text; }
    public final boolean hasActive() { return (this.bitField0 & 2) != 0; }
    public final boolean isActive() { return this.active; }
    public final boolean hasVerified() { return (this.bitField0 & 4) != 0; }
    public final boolean isVerified() { return this.verified; }
    public final boolean hasCount() { return (this.bitField0 & 8) != 0; }
    public final int getCount() { return this.count; }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The argument is one-based. 1 returns byte 1, 3 the message info, 4 a new instance, 5 a
        // DelegatingAdapter over the default, and 6 the default. 2 and all other values reach
        // throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage7();
            case 4:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final void setText(String value) {
        // value.getClass() throws NullPointerException on null before the bit or the field
        // changes.
        value.getClass();
        this.bitField0 |= 1;
        this.text = value;
    }
}
