package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value made on first use by its initializer and kept after that. Also holds the table of
 * camera stream combinations the device is known to support, made on first use.
 */
public final class LazyColor {
    /** The supported stream combinations (a list of SessionBuilder). */
    public static final CacheStore store = new CacheStore(new MediaConfigFactory(17));

    private final CacheStore value;

    public LazyColor(Action2 initializer) {
        this.value = new CacheStore(initializer);
    }

    public final Object getValue() {
        return value.getValue();
    }

    /**
     * The two-stream combinations of a preview-sized PRIV stream with a second stream of the
     * other size: once as a second PRIV stream and once as a YUV stream.
     */
    public static List<SessionBuilder> pairsOf(Resolution first, Resolution second) {
        ResolutionSelector selector = Quality.defaultSelector;
        List<SessionBuilder> pairs = new ArrayList<>();
        SessionBuilder twoPriv = new SessionBuilder();
        twoPriv.add(SessionIntents.of(Visibility.PRIV, first, selector));
        twoPriv.add(SessionIntents.of(Visibility.PRIV, second, selector));
        pairs.add(twoPriv);
        SessionBuilder privYuv = new SessionBuilder();
        privYuv.add(SessionIntents.of(Visibility.PRIV, first, selector));
        privYuv.add(SessionIntents.of(Visibility.YUV, second, selector));
        pairs.add(privYuv);
        return pairs;
    }
}
