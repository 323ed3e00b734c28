/*
 * Unpacks the five untyped slots of a FiveSlotHolder into typed final fields in slot order. A slot
 * of the wrong type makes the constructor throw ClassCastException, while null slots stay null.
 */
package unnamed;

public final class ConfigValues {
    public final Long timeoutMillis;
    public final ConfigOptions options;
    public final Boolean enabled;
    public final Boolean verbose;
    public final Boolean debug;

    public ConfigValues(FiveSlotHolder fiveSlotHolder) {
        this.timeoutMillis = (Long) fiveSlotHolder.first;
        this.options = (ConfigOptions) fiveSlotHolder.second;
        this.enabled = (Boolean) fiveSlotHolder.third;
        this.verbose = (Boolean) fiveSlotHolder.fourth;
        this.debug = (Boolean) fiveSlotHolder.fifth;
    }
}
