/*
 * Combines SendSide and ReceiveSide and exposes the shared ChannelDefaults singleton.
 */
package unnamed;

public interface ConfigDefaults3 extends SendSide, ReceiveSide {
    ChannelDefaults DEFAULT = ChannelDefaults.INSTANCE;
}
