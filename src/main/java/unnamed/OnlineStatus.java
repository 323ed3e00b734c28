/*
 * Turns a last-seen time and an online flag into an English presence line: online, minutes ago,
 * today or yesterday with a clock time, or a day and month. Clock times use the device's default
 * time zone and Locale.US.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class OnlineStatus {
    public final long lastSeenMillis;
    public final boolean isOnline;

    public OnlineStatus(long lastSeenMillis, boolean isOnline) {
        this.isOnline = isOnline;
        this.lastSeenMillis = lastSeenMillis;
    }

    public final String describe() {
        if (this.isOnline) {
            return "online";
        }
        long lastSeen = this.lastSeenMillis;
        // Zero or negative times are treated as unknown.
        if (lastSeen <= 0L) {
            return "last seen a while ago";
        }
        // Elapsed whole seconds from now; a future lastSeen gives a negative count, which still
        // falls into the minutes branch.
        long seconds = (System.currentTimeMillis() - lastSeen) / 1000L;
        if (seconds < 3600L) {
            // Minutes round down but never go below 1: 30 s gives 1, 150 s gives 2, 3599 s gives
            // 59.
            return Registry.concat(Math.max(1L, seconds / 60L), "last seen ", " min ago");
        }
        // midnight of the current day
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long startOfToday = calendar.getTimeInMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
        String time = simpleDateFormat.format(new Date(lastSeen));
        if (lastSeen >= startOfToday) {
            return StringHelpers.concat("last seen today at ", time);
        }
        // Yesterday means within the 24 hours before today's midnight.
        if (lastSeen >= startOfToday - 86400000L) {
            return StringHelpers.concat("last seen yesterday at ", time);
        }
        // Anything older shows day, month and time instead.
        simpleDateFormat = new SimpleDateFormat("d MMM 'at' h:mm a", Locale.US);
        return StringHelpers.concat("last seen ", simpleDateFormat.format(new Date(lastSeen)));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnlineStatus)) {
            return false;
        }
        OnlineStatus other = (OnlineStatus)object;
        if (this.isOnline != other.isOnline) {
            return false;
        }
        return this.lastSeenMillis == other.lastSeenMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.lastSeenMillis) + Boolean.hashCode(this.isOnline) * 31;
    }

    @Override
    public final String toString() {
        return "OnlineStatus(online=" + this.isOnline + ", lastSeenMs=" + this.lastSeenMillis + ")";
    }
}
