package unnamed;

/**
 * Builds request paths and form bodies around a numeric id.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    /** prefix, then id, then suffix: around(7, "/meetup/posts/", "/hide") is "/meetup/posts/7/hide". */
    public static String around(int id, String prefix, String suffix) {
        return prefix + id + suffix;
    }

    /** A builder already holding a, b, c, id and d in that order, for the caller to go on appending. */
    public static StringBuilder startBuilder(String a, String b, String c, int id, String d) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(id);
        builder.append(d);
        return builder;
    }
}
