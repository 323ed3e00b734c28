/*
 * Turns dates and server timestamp strings into short labels for message lists, and turns
 * timestamps back into Date values. Before parsing with MessageAdapter.isoFormat, a timestamp is
 * normalised: spaces become 'T', the part from the '.' onward is cut, and 'Z' is appended if
 * missing. Every use of that shared formatter is synchronized on it. Day comparisons go through
 * dayKey, so they use the default Calendar's time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public abstract class DateLabels {
    /**
     * The key is the year, a dash and the day of the year, unpadded; equal keys mean the same
     * calendar day.
     */
    public static String dayKey(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) + "-" + c.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatRelativeDate(Date date) {
        Calendar now      = Calendar.getInstance();
        Calendar msgDay   = Calendar.getInstance(); msgDay.setTime(date);
        Calendar yesterday = Calendar.getInstance(); yesterday.add(Calendar.DAY_OF_YEAR, -1);

        // The checks run in this order: today, then yesterday, then same year (month and day),
        // then any other year (month, day and year).
        if (dayKey(now.getTime()).equals(dayKey(msgDay.getTime())))       return "Today";
        if (dayKey(yesterday.getTime()).equals(dayKey(msgDay.getTime()))) return "Yesterday";
        if (now.get(Calendar.YEAR) == msgDay.get(Calendar.YEAR)) return MessageAdapter.MONTH_DAY_FORMAT.format(date);
        return MessageAdapter.MONTH_DAY_YEAR_FORMAT.format(date);
    }

    public static String formatTimestamp(String timestamp) {
        java.util.Date date = null;
        if (timestamp != null && !Strings.isBlank(timestamp)) {
            Object result;
            try {
                // For example, 'yyyy-MM-dd HH:mm:ss.SSS' becomes 'yyyy-MM-ddTHH:mm:ss', and then
                // 'Z' is appended.
                String normalized = Strings.substringBefore(
                        timestamp.replace(' ', 'T'), '.');
                synchronized (MessageAdapter.isoFormat) {
                    result = MessageAdapter.isoFormat.parse((normalized.endsWith("Z") ? normalized : normalized + "Z"));
                }
            } catch (Throwable th) {
                // Any throwable, parse errors included, is caught and turned into a Failure, which
                // then becomes a null date.
                result = new Failure(th);
            }
            if (result instanceof Failure) {
                result = null;
            }
            date = (java.util.Date) result;
        }
        // A null, blank or unparseable timestamp yields an empty label.
        if (date == null) return "";

        Calendar now   = Calendar.getInstance();
        Calendar msgDay = Calendar.getInstance(); msgDay.setTime(date);

        String todayKey = dayKey(now.getTime());
        String msgKey   = dayKey(msgDay.getTime());
        // A message from today shows only its time of day.
        if (todayKey.equals(msgKey)) return MessageAdapter.TIME_FORMAT.format(date);

        Calendar yesterday = Calendar.getInstance(); yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (dayKey(yesterday.getTime()).equals(msgKey)) return "Yesterday";

        // Both moments are moved to local midnight, so the difference counts calendar days, not
        // 24-hour spans.
        Calendar todayMidnight = Calendar.getInstance();
        todayMidnight.set(Calendar.HOUR_OF_DAY, 0);
        todayMidnight.set(Calendar.MINUTE, 0);
        todayMidnight.set(Calendar.SECOND, 0);
        todayMidnight.set(Calendar.MILLISECOND, 0);
        long now2 = todayMidnight.getTimeInMillis();

        Calendar msgMidnight = Calendar.getInstance();
        msgMidnight.setTime(date);
        msgMidnight.set(Calendar.HOUR_OF_DAY, 0);
        msgMidnight.set(Calendar.MINUTE, 0);
        msgMidnight.set(Calendar.SECOND, 0);
        msgMidnight.set(Calendar.MILLISECOND, 0);
        // For example, a message at 23:00 three days ago seen at 01:00 today has midnights three
        // days apart, so diff is 3.
        long diff = (now2 - msgMidnight.getTimeInMillis()) / 86400000L;

        // 0 to 6 days back uses WEEKDAY_FORMAT. A future date (negative diff) or one a week or
        // more old uses DATE_FORMAT.
        return (0 <= diff && diff < 7 ? MessageAdapter.WEEKDAY_FORMAT : MessageAdapter.DATE_FORMAT).format(date);
    }

    /** Now, as a server timestamp (for messages created on this device before the server answers). */
    public static String nowTimestamp() {
        synchronized (MessageAdapter.isoFormat) {
            return MessageAdapter.isoFormat.format(new Date());
        }
    }

    /**
     * It uses the same normalisation as formatTimestamp, but falls back to the current time
     * instead of an empty label. A null timestamp throws at replace inside the try; the throw is
     * caught, so it also yields now.
     */
    public static Date parseTimestamp(String timestamp) {
        Object result;
        try {
            String normalized = Strings.substringBefore(
                    timestamp.replace(' ', 'T'), '.');
            synchronized (MessageAdapter.isoFormat) {
                result = MessageAdapter.isoFormat.parse((normalized.endsWith("Z") ? normalized : normalized + "Z"));
            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) return new Date();
        Date date = (Date) result;
        return date != null ? date : new Date();
    }
}
