/*
 * Message-style settings object with one shared default instance, registered with Delegate at
 * class load, and presence bits in flags for optional fields. dynamicMethod answers numbered
 * requests for that default, a new instance or an adapter over it.
 */
package unnamed;

public final class LayerSettings extends Delegate {
    private static final LayerSettings DEFAULT_INSTANCE;
    private int flags;
    private boolean hidden;
    private int totalCount;
    private boolean enabled;
    private NestedSettings subMessage;
    private String label = "";
    private boolean locked;

    static {
        LayerSettings layerSettings = new LayerSettings();
        DEFAULT_INSTANCE = layerSettings;
        Delegate.registerDefaultInstance(LayerSettings.class, layerSettings);
    }

    @Override
    public final Object dynamicMethod(int i, Delegate arg) {
        // The request number is shifted down by one: 1 gives byte 1, 3 message info, 4 a new
        // instance, 5 a DelegatingAdapter and 6 the default; 2 and any other number throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new LayerSettings();
            case 4:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean hasCount() {
        return (flags & 1) != 0;
    }

    public final int getCount() {
        return totalCount;
    }

    public final String getLabel() {
        return label;
    }

    public final NestedSettings getSubMessage() {
        NestedSettings message = subMessage;
        // Never returns null: an unset sub-message reads as NestedSettings' default instance.
        return message == null ? NestedSettings.getDefaultInstance() : message;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean getHidden() {
        return hidden;
    }

    public final boolean hasExtra() {
        return (flags & 32) != 0;
    }

    public final boolean getLocked() {
        return locked;
    }

    public final void setLabel(String str) {
        // Bit 2 marks the label as set; hasCount and hasExtra test bits 1 and 32 the same way.
        flags |= 2;
        label = str;
    }

    public static DelegatingAdapter newBuilder() {
        return (DelegatingAdapter) DEFAULT_INSTANCE.dynamicMethod(5);
    }
}
