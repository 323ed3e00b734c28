package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The quirks of the device the app runs on, looked up by class. {@link #instance} holds the
 * device's quirks; a host with none of the listed device problems holds an empty list.
 */
public final class QuirkRegistry {
    /** The device's quirks. */
    public static final QuirkRegistry instance = new QuirkRegistry(new ArrayList());

    public final List quirks;

    public QuirkRegistry(List quirks) {
        this.quirks = quirks;
    }

    /** Every quirk of the given class the device has, in registration order. */
    public <T> List<T> getAll(Class<T> quirkClass) {
        List<T> found = new ArrayList<>();
        for (Object quirk : this.quirks) {
            if (quirkClass.isInstance(quirk)) {
                found.add(quirkClass.cast(quirk));
            }
        }
        return found;
    }

    /** The first quirk of the given class, or null when the device does not have it. */
    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : this.quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
