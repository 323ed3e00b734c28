package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dranotix.meetup.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Locale;

/** Short display forms of server times ("5m", "3h", "2d") and counts ("1.5k", "2M"). */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * Epoch millis of a server time: ISO-8601 with or without zone (no zone means UTC; a space may
     * stand for the 'T'), or a number of seconds or millis. Null when it can't be read.
     */
    public static Long parseTime(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        if (s.chars().allMatch(Character::isDigit)) {
            try {
                long n = Long.parseLong(s);
                // Ten digits or fewer are seconds (until the year 2286).
                return s.length() <= 10 ? n * 1000L : n;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        s = s.replace(' ', 'T');
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public static Long parseMillis(String text) {
        return parseTime(text);
    }

    /** Age of the time: "now" under a minute (or in the future), then minutes, hours, days, weeks; null when unreadable. */
    public static String relative(String time) {
        Long at = parseTime(time);
        if (at == null) {
            return null;
        }
        long seconds = (System.currentTimeMillis() - at) / 1000L;
        if (seconds < 60L) {
            return "now";
        }
        if (seconds < 3600L) {
            return seconds / 60L + "m";
        }
        if (seconds < 86400L) {
            return seconds / 3600L + "h";
        }
        if (seconds < 7L * 86400L) {
            return seconds / 86400L + "d";
        }
        return seconds / (7L * 86400L) + "w";
    }

    /** Like relative, but "" when the time can't be read. */
    public static String format(String time) {
        String s = relative(time);
        return s == null ? "" : s;
    }

    public static String formatTime(String time) {
        return format(time);
    }

    /** 999 stays "999"; thousands and millions get one decimal without a trailing ".0": 1500 "1.5k", 2000000 "2M". */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return Strings.removeSuffix(String.format(Locale.US, "%.1f", count / 1000.0), ".0") + "k";
        }
        return Strings.removeSuffix(String.format(Locale.US, "%.1f", count / 1000000.0), ".0") + "M";
    }

    public static String format(int count) {
        return formatCount(count);
    }

    /**
     * The share text of post id: its body (cut to 200 characters, none when blank) and its link,
     * handed to callback.
     */
    public static void format(int id, ResultCallback9 callback, Context context, String body) {
        String link = AppBackend.url() + "/meetup/p/" + id;
        String text = body == null || body.trim().isEmpty() ? link
                : (body.trim().length() > 200 ? body.trim().substring(0, 200) + "\u2026" : body.trim()) + "\n" + link;
        callback.invoke(text);
    }

    /**
     * Counts one contact of a batch as done (and failed unless ok); once all total are done,
     * activity shows how it went.
     */
    public static void onItemDone(IntHolder total, IntHolder completed, IntHolder failures, java.util.List failed,
            android.app.Activity activity, boolean ok) {
        completed.value++;
        if (!ok) {
            failures.value++;
        }
        if (completed.value < total.value || activity.isFinishing()) {
            return;
        }
        String message = failures.value == 0 ? "Done." : "Couldn't finish " + failures.value + " of " + total.value + " \u2014 try again.";
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Opens the system share sheet for text, e.g. a post's public link. */
    public static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }

    /**
     * Reports a post: asks for the reason, then sends it; a toast says whether the report went
     * through.
     */
    public static void openPost(Activity activity, int postId) {
        String[] labels = {"Spam", "Nudity", "Harassment", "Hate", "Violence", "Other"};
        String[] reasons = {"spam", "nudity", "harassment", "hate", "violence", "other"};
        new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Report post")
                .setItems(labels, (dialog, which) -> ApiClient.EXECUTOR.execute(
                        new SwitchTask(reasons[which], postId, new MultiActionCallback(13, activity), 11)))
                .setNegativeButton("Cancel", null).show();
    }

    /** Blocks a user after asking; once the block went through, onDone gets the user's id. */
    public static void openUser(int userId, ResultCallback9 onDone, Activity activity, String handle) {
        new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Block @" + handle + "?")
                .setMessage("They won't be able to see your posts or message you.")
                .setPositiveButton("Block", (dialog, which) -> ApiClient.EXECUTOR.execute(new MeetupApiTask(userId, 0, ok -> {
                    if (activity.isFinishing()) {
                        return KotlinUnit.INSTANCE;
                    }
                    if (Boolean.TRUE.equals(ok)) {
                        Toast.makeText(activity, "Blocked. You won't see their posts.", Toast.LENGTH_SHORT).show();
                        onDone.invoke(userId);
                    } else {
                        Toast.makeText(activity, "Couldn't block \u2014 try again.", Toast.LENGTH_SHORT).show();
                    }
                    return KotlinUnit.INSTANCE;
                })))
                .setNegativeButton("Cancel", null).show();
    }
}
