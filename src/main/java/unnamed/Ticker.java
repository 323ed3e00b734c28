package unnamed;

import android.os.IInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps of a daily count kept in preferences: each stamped set keeps only today's stamp, and
 * the number of such sets is stored under {@link #label}.
 */
public final class Ticker {
    /** The preference key the count of today's sets is stored under. */
    public static final Label label = new Label("daily_count");

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    /** The connected remote service (service-client role); null in the day-stamp role. */
    private final IInterface service;

    public Ticker() {
        this(null);
    }

    public Ticker(IInterface service) {
        this.service = service;
    }

    /** The connected remote service's proxy. */
    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected");
        }
        return service;
    }

    /** The day stamp of the given time, e.g. "2026-12-15". */
    public synchronized String format(long millis) {
        return dayFormat.format(new Date(millis));
    }
}
