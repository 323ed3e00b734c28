/*
 * Loads the meetup challenges from the app backend as JSON, downloads a challenge's audio track
 * into app storage, and formats how long a challenge has left. fetchChallenges sends the WebView
 * cookies stored for the backend URL, so the request carries that session, and turns each element
 * of the "challenges" array into a Challenge. downloadAudio keeps one file per challenge id,
 * reuses it when it is already large enough, and otherwise streams into a ".part" file that is
 * then renamed. Both methods pass any throwable on unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ChallengeRepository {
    public static Challenge challenge;

    /**
     * Sorts the remaining milliseconds into minutes, hours or days, truncating by integer
     * division. For example, 5,400,000 ms (90 min) is at least one hour but under a day, so it
     * gives "ends in 1 h". Zero or a past time gives "ended".
     */
    public static String formatTimeLeft(long endsAt) {
        long d = endsAt - System.currentTimeMillis();
        if (d <= 0) return "ended";
        if (d < 3600_000L) return "ends in " + (d / 60_000L) + " min";
        if (d < 86_400_000L) return "ends in " + (d / 3_600_000L) + " h";
        return "ends in " + (d / 86_400_000L) + " d";
    }

    public static List fetchChallenges() {
        try {
            HttpURLConnection con = (HttpURLConnection)
                    new URL(AppBackend.url() + "/meetup/challenges").openConnection();
            con.setConnectTimeout(10_000);
            con.setReadTimeout(15_000);
            con.setRequestProperty("Accept", "application/json");
            con.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            // Cookies come from the WebView cookie store for the backend URL; the header is set
            // only when some exist.
            String cookies = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookies != null) con.setRequestProperty("Cookie", cookies);
            // Any status other than 200 yields an empty list without reading the body, but
            // connection failures still propagate through rethrow.
            if (con.getResponseCode() != 200) {
                return EmptyList.INSTANCE;
            }
            String body;
            java.io.InputStream in = con.getInputStream();
            // On failure the reader goes to closeFinally with the pending throwable before it is
            // rethrown; on success it is closed explicitly after reading.
            java.io.BufferedReader _reader = new java.io.BufferedReader(new InputStreamReader(in, Charsets2.utf8), 8192);
            try {
                body = IoUtils.readText(_reader);
            } catch (Throwable e) {
                CloseUtils.closeFinally(_reader, e);
                throw e;
            }
            _reader.close();
            // A missing or non-array "challenges" key falls back to an empty array, so the result
            // is an empty list rather than an error.
            JSONArray arr = new JSONObject(body).optJSONArray("challenges");
            if (arr == null) arr = new JSONArray();
            IntRange range = MathUtils2.until(0, arr.length());
            ArrayList list = new ArrayList(ListUtils.sizeHint(range, 10));
            for (Iterator _iterator = range.iterator(); ((IntRangeIterator) _iterator).hasNext; ) {
                int i = ((IntRangeIterator) _iterator).nextInt();
                JSONObject o = arr.getJSONObject(i);
                int id = o.optInt("id");
                String title = o.optString("title");
                String _t42 = DrawableFactory.checkedOptString(title, "description", o);
                // A blank description, or the literal text "null", becomes a Java null; prize is
                // treated the same way below.
                String desc = (Strings.isBlank(_t42) || _t42.equals("null")) ? null : _t42;
                String kind = o.optString("kind", "dance");
                String audioUrl = DrawableFactory.checkedOptString(kind, "audioUrl", o);
                String _t44 = o.optString("audioTitle");
                // When audioTitle is blank, the challenge title is used instead.
                if (Strings.isBlank(_t44)) _t44 = o.optString("title");
                String audioTitle = _t44;
                // optDouble gives NaN for a missing or non-numeric duration, and NaN is mapped to
                // null.
                Double durationSec = Double.valueOf(o.optDouble("durationSec"));
                if (durationSec.isNaN()) durationSec = null;
                String _t45 = o.optString("prize");
                String prize = (Strings.isBlank(_t45) || _t45.equals("null")) ? null : _t45;
                // A missing endsAt becomes 0, which formatTimeLeft reports as "ended".
                long endsAt = o.optLong("endsAt");
                list.add(new Challenge(id, title, desc, kind, audioUrl, audioTitle, durationSec, prize, endsAt, o.optInt("posts")));
            }
            return list;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static File downloadAudio(Context context, Challenge ch) throws IOException {
        try {
            String url = ch.audioUrl;
            // The extension is the text after the last '.' in the URL ("mp3" if there is none),
            // cut to its last 4 characters, lowercased, and stripped of anything not a-z or 0-9.
            // For example, ".M4A" gives "m4a", and a result that ends up blank falls back to
            // "mp3".
            String ext = StringUtils.takeLast(4, Strings.substringAfterLast(url, '.', "mp3")).toLowerCase(Locale.ROOT);
            Pattern pattern = Pattern.compile("[^a-z0-9]");
            ext = pattern.matcher(ext).replaceAll("");
            if (Strings.isBlank(ext)) ext = "mp3";
            File dir = new File(context.getFilesDir(), "editor_media");
            dir.mkdirs();
            File dest = new File(dir, "challenge_" + ch.id + "." + ext);
            // A file of more than 1000 bytes already at the destination counts as a complete
            // earlier download and is returned without any network access.
            if (dest.exists() && dest.length() > 1000) return dest;
            // Writing to "challenge_<id>.<ext>.part" keeps a partly written download from ever
            // sitting under the final name that the size check above trusts.
            File tmp = new File(dir, StringHelpers.concatPair(dest.getName(), ".part"));
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(15_000);
            con.setReadTimeout(120_000);
            java.io.InputStream in = con.getInputStream();
            try {
                FileOutputStream out = new FileOutputStream(tmp);
                try {
                    StreamUtils2.copy(in, out);
                } catch (Throwable th) {
                    CloseUtils.closeFinally(out, th);
                    throw th;
                }
                out.close();
            } catch (Throwable th) {
                CloseUtils.closeFinally(in, th);
                throw th;
            }
            in.close();
            // The rename happens only after both streams have been closed successfully; a failure
            // before this point leaves only the .part file behind.
            tmp.renameTo(dest);
            return dest;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception be thrown without wrapping. The
     * RuntimeException return type lets callers write "throw rethrow(ex)", but the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
