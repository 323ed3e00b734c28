package unnamed;

/** A dynamic range a camera can record in, by its camera2 profile bits. */
public final class DynamicRangeKey {
    public static final DynamicRangeKey SDR = new DynamicRangeKey("SDR", 1L);
    public static final DynamicRangeKey HLG_10_BIT = new DynamicRangeKey("HLG 10-bit", 2L);
    public static final DynamicRangeKey HDR10_10_BIT = new DynamicRangeKey("HDR10 10-bit", 4L);

    public final String name;
    /** The DynamicRangeProfiles constant. */
    public final long profile;

    public DynamicRangeKey(String name, long profile) {
        this.name = name;
        this.profile = profile;
    }

    /** The key of a camera2 profile constant, or null for one not listed here. */
    public static DynamicRangeKey of(long profile) {
        for (DynamicRangeKey key : new DynamicRangeKey[]{SDR, HLG_10_BIT, HDR10_10_BIT}) {
            if (key.profile == profile) {
                return key;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
