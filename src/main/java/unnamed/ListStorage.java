package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The music picker's local tracks (imports and voice recordings), newest first, kept as JSON in
 * the app's files as editor_music.json. An unreadable file reads as no tracks.
 */
public final class ListStorage {
    private ListStorage() {
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "editor_music.json");
    }

    public static List<AudioItem> load(Context context) {
        ArrayList<AudioItem> items = new ArrayList<>();
        File f = file(context);
        if (!f.isFile()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                items.add(new AudioItem(o.getString("id"), o.optString("title", "Track"), o.optString("artist", ""),
                        o.optString("category", "Local"), o.optDouble("durationSec", 0.0), o.getString("url"), true));
            }
        } catch (IOException | JSONException e) {
            return new ArrayList<>();
        }
        return items;
    }

    public static void save(Context context, Iterable items) {
        JSONArray array = new JSONArray();
        try {
            for (Object o : items) {
                AudioItem item = (AudioItem) o;
                array.put(new JSONObject().put("id", item.id).put("title", item.title).put("artist", item.artist)
                        .put("category", item.category).put("durationSec", item.durationSec).put("url", item.url));
            }
            try (FileOutputStream out = new FileOutputStream(file(context))) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not save the local music list", e);
        }
    }

    /** Adds the recorded or imported file as the newest local track (as {@link #createItem}). */
    public static AudioItem save(Context context, File audio, String title, String category) {
        return createItem(context, audio, title, category);
    }

    /**
     * Adds the recorded or imported file as the newest local track: its id from the file name, its
     * length read from the file.
     */
    public static AudioItem createItem(Context context, File audio, String title, String category) {
        AudioItem item = new AudioItem("l_" + audio.getName(), title, "", category, durationOf(audio), Uri.fromFile(audio).toString(), true);
        List<AudioItem> items = load(context);
        items.add(0, item);
        save(context, items);
        return item;
    }

    /** The file's length in seconds, 0 when it can't be read. */
    public static double durationOf(File audio) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(audio.getAbsolutePath());
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) / 1000.0 : 0.0;
        } catch (RuntimeException e) {
            return 0.0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
