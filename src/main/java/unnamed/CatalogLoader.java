/*
 * Runs one background load chosen by kind and hands the resulting list to the UI thread. Kind 0
 * downloads the editor resources and the music tracks, merges them into one JSON object with a
 * "resources" array and a "tracks" array, parses that into a catalog and saves it as catalog.json
 * in the resources directory. Any other kind fetches the font catalog. Either way, a
 * TimelineRenderRunnable receives the shared loading, results and output refs plus mode 0 or 1.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CatalogLoader implements Runnable {
    public final int kind;
    public final TimelineEditorActivity activity;
    public final BooleanRef loading;
    public final ObjectRef results;
    public final ObjectRef output;

    public CatalogLoader(TimelineEditorActivity activity, BooleanRef loading, ObjectRef results, ObjectRef output, int index) {
        this.kind = index;
        this.activity = activity;
        this.loading = loading;
        this.results = results;
        this.output = output;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        switch (i) {
            case 0:
                Object catalog;
                try {
                    String resourcesText = EditorUtils.fetchJson(AppBackend.url() + "/meetup/editor/resources");
                    Object musicResult;
                    // A music failure is tolerated on its own. A failed resources fetch instead
                    // jumps to the outer catch and the whole download is dropped.
                    try {
                        musicResult = EditorUtils.fetchJson(AppBackend.url() + "/meetup/music");
                    } catch (Throwable th) {
                        musicResult = new Failure(th);
                    }
                    // A failed music fetch becomes "{}", which has no "tracks" key, so the merged
                    // catalog gets an empty tracks array.
                    String musicText = (String) (musicResult instanceof Failure ? "{}" : musicResult);
                    JSONObject merged = new JSONObject();
                    JSONArray resources = new JSONObject(resourcesText).optJSONArray("resources");
                    // A missing or non-array "resources" value gives an empty array, so the merged
                    // object always has both keys.
                    if (resources == null) {
                        resources = new JSONArray();
                    }
                    merged.put("resources", resources);
                    JSONArray tracks = new JSONObject(musicText).optJSONArray("tracks");
                    if (tracks == null) {
                        tracks = new JSONArray();
                    }
                    merged.put("tracks", tracks);
                    String json = merged.toString();
                    catalog = EditorUtils.parseCatalog(json);
                    File file = new File(EditorUtils.resourcesDir(timelineEditorActivity), "catalog.json");
                    String mergedText = merged.toString();
                    // The file is written only after parsing succeeded. If the write throws, the
                    // freshly parsed catalog is discarded and the stored one is loaded instead.
                    FileIo.writeText(file, mergedText);
                } catch (Throwable th) {
                    catalog = new Failure(th);
                }
                // Falls back to the locally stored catalog when the download fails.
                Object items = Result.exceptionOrNull(catalog) != null ? EditorUtils.loadCatalog(timelineEditorActivity) : catalog;
                timelineEditorActivity.runOnUiThread(new TimelineRenderRunnable(this.loading, this.results, (List) items, this.output, 0));
                return;
            default:
                // Kind 0 is the only catalog case, so every other kind value falls through to the
                // font fetch.
                List fonts = FontRepository.fetchCatalog(timelineEditorActivity);
                timelineEditorActivity.runOnUiThread(new TimelineRenderRunnable(this.loading, this.results, fonts, this.output, 1));
                return;
        }
    }
}
