package unnamed;

import com.google.common.base.Strings;

/** Builds check-failure messages: each %s takes the next argument; extra arguments follow in brackets. */
public final class LenientFormatter {
    private LenientFormatter() {
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
