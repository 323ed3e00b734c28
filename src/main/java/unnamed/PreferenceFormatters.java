package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * Text forms of preference entries.
 */
public final class PreferenceFormatters {
    /** One entry as "  key = value"; a byte[] value is shown by its contents. */
    public static final ResultCallback9 ENTRY = new ResultCallback9() {
        @Override
        public Object invoke(Object entry) {
            Map.Entry e = (Map.Entry) entry;
            Object value = e.getValue();
            String text = value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value);
            return "  " + e.getKey() + " = " + text;
        }
    };

    private PreferenceFormatters() {
    }
}
