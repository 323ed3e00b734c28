/*
 * Writes a Date to a ValueSink2 as a UTC timestamp with milliseconds and a literal Z.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 string in UTC with milliseconds, e.g. "2026-12-15T16:21:10.000Z".
 */
public final class DateAdapter implements ValueConsumer {
    /**
     * Each thread keeps its own formatter because SimpleDateFormat is not thread-safe.
     */
    private static final ThreadLocal<SimpleDateFormat> FORMAT = ThreadLocal.withInitial(() -> {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    });

    /**
     * value must be a Date and context a ValueSink2, or the casts throw.
     */
    @Override
    public void accept(Object value, Object context) throws IOException {
        ((ValueSink2) context).putString(FORMAT.get().format((Date) value));
    }
}
