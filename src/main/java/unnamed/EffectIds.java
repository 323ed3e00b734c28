package unnamed;

/** Effect type ids the clip panels start from. */
public final class EffectIds {
    /** The effect the key panel adds when the clip has none. */
    public static final String DEFAULT_ID = "chroma.key";

    private EffectIds() {
    }
}
