/*
 * Builds from the given default instance, which is passed unchanged to MessageBuilder.
 */
package unnamed;

/** Builds a {@link ProtoSettings}. */
public final class ProtoSettingsBuilder extends MessageBuilder {
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
