package unnamed;

import java.util.List;

/**
 * Argument checks for the script functions.
 */
public final class ArgumentChecker {
    private ArgumentChecker() {
    }

    /** Throws IllegalArgumentException unless the function name got exactly count arguments. */
    public static void checkArgCount(String name, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameter(s), got " + args.size());
        }
    }
}
