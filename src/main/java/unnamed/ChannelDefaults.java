/*
 * Reads the default channel buffer size once, at class load, through a system property lookup.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = (int) SystemProps.getLong(64L, "kotlinx.coroutines.channels.defaultBuffer", 1L, 2147483646L);
}
