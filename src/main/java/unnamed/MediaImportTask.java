/*
 * Downloads each of a post's URLs in order into the cache with timeouts and throttled progress,
 * stopping at the first failure. It then branches: for the editor, files are copied into
 * editor_resources; otherwise they move into the posts folder, their size, duration and thumbnail
 * are read, and they are appended to the shared index. Cancellation is read from
 * controller.element and dialog.isShowing(), checked between buffer reads and again before any
 * result is applied. Download and file work run on the calling thread, while each UI update,
 * success hand-off and error report is posted through activity.runOnUiThread.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.dranotix.profile.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Downloads every media URL of a post into the cache directory, then either hands the
 * files to the editor or moves them into the posts folder and records them in the index.
 * If one download fails, the files downloaded so far are deleted and the error callback runs.
 * Cancellation or a closed dialog deletes the downloaded files.
 */
public final class MediaImportTask implements Runnable {

    public final Activity activity;
    public final FileSaveRequest draft;
    /**
     * Cancellation flag shared with the UI; once its element is true, the download loop stops
     * after the current buffer and the results are discarded.
     */
    public final BooleanRef controller;
    public final BottomSheetDialog dialog;
    /**
     * Chooses the branch after downloading: true copies the files into the editor resources
     * folder, false stores them as saved posts in the index.
     */
    public final boolean addToEditor;
    public final ProgressBar pb;
    public final TextView tvStatus;
    /**
     * Passed to the error task that is posted to the UI thread when a download or an editor copy
     * fails.
     */
    public final ObjectRef errorCallback;
    public final LinearLayout container;
    /**
     * Passed unchanged to the banner builder that shows the newly saved items.
     */
    public final float thumbnailScale;

    public MediaImportTask(Activity activity, FileSaveRequest draft, BooleanRef controller, BottomSheetDialog dialog, boolean addToEditor,
            ProgressBar pb, TextView tvStatus, ObjectRef errorCallback, LinearLayout container, float thumbnailScale) {
        this.activity = activity;
        this.draft = draft;
        this.controller = controller;
        this.dialog = dialog;
        this.addToEditor = addToEditor;
        this.pb = pb;
        this.tvStatus = tvStatus;
        this.errorCallback = errorCallback;
        this.container = container;
        this.thumbnailScale = thumbnailScale;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        ProgressBar pb = this.pb;
        TextView tvStatus = this.tvStatus;
        // One handler for the progress bar and status text, shared by each per-file progress
        // reporter created in the loop.
        UiActionHandler handler = new UiActionHandler(activity, pb, tvStatus, 0);
        FileSaveRequest request = this.draft;
        int postId = request.postId;
        boolean isVideo = request.isVideo;
        // Collects finished cache files in URL order; set to null on the first failure so later
        // steps can tell a partial import from a full one.
        ArrayList savedFiles = new ArrayList<>();
        List urls = request.files;
        int index = 0;
        for (Object item : urls) {
            int position = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE; index only grows, so
            // this throws only on overflow.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String url = (String) item;
            String label;
            // Progress label: a video is always "video", several photos get a label built from the
            // 1-based position, the count and the "photo " and " of " pieces, and a single photo
            // is just "photo".
            if (isVideo) {
                label = "video";
            } else if (urls.size() > 1) {
                label = DrawableFactory.formatMessage(position, urls.size(), "photo ", " of ");
            } else {
                label = "photo";
            }
            File cacheDir = activity.getCacheDir();
            long timestamp = System.currentTimeMillis();
            // The extension is the text after the last dot once the query is cut off, lower-cased;
            // for "a/b.JPEG?x=1" this gives "jpeg".
            String extension = Strings.substringAfterLast(Strings.substringBefore(url, '?'), '.', "")
                    .toLowerCase(Locale.ROOT);
            int length = extension.length();
            // Only extensions of 2 to 4 characters are kept, so an empty one (no dot) or a long
            // tail such as "jpeg2x" falls back to mp4 or jpg by media type.
            if (2 > length || length >= 5) {
                extension = null;
            }
            if (extension == null) {
                extension = isVideo ? "mp4" : "jpg";
            }
            // The cache name includes the post id, the file index and the current time, so
            // repeated imports of the same post do not overwrite each other's files.
            String tempName = StringHelpers.intPairBuilder(postId, index, "post_", "_", "_").append(timestamp)
                    .append(".").append(extension).toString();
            File tempFile = new File(cacheDir, tempName);
            // Per-file progress reporter, given the shared handler, the file index and its label;
            // it is invoked with a fraction and a byte count.
            DialogActionHandler progress = new DialogActionHandler(handler, index, request, label, activity);

            File downloaded;
            try {
                // The URL goes through ProfileActivity.absolute before opening; 15 s connect and
                // 30 s read timeouts bound a stalled server.
                HttpURLConnection connection = (HttpURLConnection) new URL(ProfileActivity.absolute(url)).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int responseCode = connection.getResponseCode();
                // Any status outside 200–299 counts as a failed download and ends the whole import
                // below.
                if (200 > responseCode || responseCode >= 300) {
                    downloaded = null;
                } else {
                    long contentLength = connection.getContentLengthLong();
                    InputStream input = connection.getInputStream();
                    boolean finished = false;
                    long bytesRead = 0L;
                    try {
                        FileOutputStream output = new FileOutputStream(tempFile);
                        try {
                            byte[] buffer = new byte[65536];
                            long lastUpdate = 0L;
                            // Checked before each read, so cancelling or closing the dialog stops
                            // within one 64 KB buffer and leaves finished false.
                            while (!controller.element && dialog.isShowing()) {
                                int read = input.read(buffer);
                                if (read < 0) {
                                    finished = true;
                                    break;
                                }
                                output.write(buffer, 0, read);
                                bytesRead += (long) read;
                                long now = System.currentTimeMillis();
                                // progress updates are throttled to one per 120 ms
                                if (now - lastUpdate > 120L) {
                                    // The fraction is bytesRead / contentLength, for example 32768
                                    // of 131072 gives 0.25; without a Content-Length it reports 0
                                    // along with the byte count.
                                    progress.invoke(contentLength > 0L ? (float) bytesRead / contentLength : 0.0F,
                                            bytesRead);
                                    lastUpdate = now;
                                }
                            }
                            if (!finished) {
                                // cancelled: drop the partial file
                                output.close();
                                tempFile.delete();
                            }
                        } catch (Throwable t) {
                            CloseUtils.closeFinally(output, t);
                            throw t;
                        }
                        output.close();
                    } catch (Throwable t) {
                        CloseUtils.closeFinally(input, t);
                        throw t;
                    }
                    // The final 1.0 report is sent only when the stream reached its end.
                    if (finished) {
                        input.close();
                        progress.invoke(1.0F, bytesRead);
                        // files this small are treated as failed downloads
                        if (tempFile.length() < 64L) {
                            tempFile.delete();
                            downloaded = null;
                        } else {
                            downloaded = tempFile;
                        }
                    } else {
                        // Cancelled path: the partial file was already deleted, so downloaded is
                        // null and the cleanup below ends the loop.
                        CloseUtils.closeFinally(input, null);
                        downloaded = null;
                    }
                }
            } catch (Throwable t) {
                tempFile.delete();
                downloaded = null;
            }

            // The first failure or cancellation deletes every file already downloaded, so either
            // all URLs are kept or none.
            if (downloaded == null) {
                for (Object saved : savedFiles) {
                    ((File) saved).delete();
                }
                savedFiles = null;
                break;
            }
            savedFiles.add(tempFile);
            index = position;
        }

        // Results are applied only if the user has not cancelled and the dialog is still open;
        // otherwise the last branch just deletes the cache files.
        if (!controller.element && dialog.isShowing()) {
            if (savedFiles == null) {
                activity.runOnUiThread(new DispatchTask8(25, activity, this.errorCallback));
            } else if (this.addToEditor) {
                activity.runOnUiThread(new ProgressTextUpdater(tvStatus, pb, 0));
                ArrayList editorFiles = new ArrayList<>(ListUtils.sizeHint(savedFiles, 10));
                for (Object saved : savedFiles) {
                    File savedFile = (File) saved;
                    // The folder is created for each file; mkdirs returns false when it already
                    // exists, and that result is ignored.
                    File resourcesDir = new File(activity.getFilesDir(), "editor_resources");
                    resourcesDir.mkdirs();
                    // The editor name prefixes the cache file name with the source and the post
                    // id, e.g. post_<source>_42_<cache name>.
                    String name = new StringBuilder("post_").append(request.sourceName).append("_").append(postId).append("_")
                            .append(savedFile.getName()).toString();
                    File target = new File(resourcesDir, name);
                    try {
                        FileUtils.copy(savedFile, target);
                    } catch (Throwable t) {
                        target.delete();
                        for (Object file : savedFiles) {
                            ((File) file).delete();
                        }
                        for (Object file : editorFiles) {
                            ((File) file).delete();
                        }
                        activity.runOnUiThread(new DispatchTask8(25, activity, this.errorCallback));
                        return;
                    }
                    // The cache copy is removed only after its editor copy succeeded.
                    savedFile.delete();
                    editorFiles.add(target);
                }
                activity.runOnUiThread(new TaskRunnable(dialog, request, activity, editorFiles, 4));
            } else {
                activity.runOnUiThread(new ProgressTextUpdater(tvStatus, pb, 1));
                ShareHelper shareHelper = ShareHelper.typeTwo;
                // Existing index entries are loaded and copied, so new items are appended after
                // them and the whole list is written back once at the end.
                Collection existing = (Collection) shareHelper.loadIndex(activity);
                ArrayList allItems = new ArrayList<>(existing);
                ArrayList newItems = new ArrayList<>();
                int i = 0;
                for (Object saved : savedFiles) {
                    int next = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    File savedFile = (File) saved;
                    long ts = System.currentTimeMillis();
                    // The base name serves as the item id and the thumbnail prefix; it mixes the
                    // post id, the position and the current time.
                    String baseName = StringHelpers.intPairBuilder(postId, i, "p", "_", "_").append(ts).toString();
                    // The extension comes from the cache file, which already got a fallback, so
                    // the blank check matters only if that name has none.
                    String ext = FileUtils.getExtension(savedFile);
                    if (Strings.isBlank(ext)) {
                        ext = isVideo ? "mp4" : "jpg";
                    }
                    String fileName = baseName + "." + ext;
                    File postsDir = ShareHelper.getFromPostsDir(activity);
                    File dest = new File(postsDir, fileName);

                    boolean moved = true;
                    // A rename can fail across file systems, so the file is then copied and the
                    // cache copy deleted; an exception in either leaves moved false, and the item
                    // is skipped without stopping the loop.
                    if (!savedFile.renameTo(dest)) {
                        Object copyResult;
                        try {
                            FileUtils.copy(savedFile, dest);
                            copyResult = savedFile.delete();
                        } catch (Throwable t) {
                            copyResult = new Failure(t);
                        }
                        if (Outcome.exceptionOrNull(copyResult) != null) {
                            moved = false;
                        }
                    }

                    if (moved) {
                        int width = 0;
                        int height = 0;
                        int durationSeconds = 0;
                        String thumbName = null;
                        if (isVideo) {
                            MediaMetadataRetriever retriever = null;
                            try {
                                retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(dest.getPath());
                                // Keys 24, 18, 19 and 9 are MediaMetadataRetriever's rotation,
                                // width, height and duration keys; missing or unparsable values
                                // become 0.
                                String rotationText = retriever.extractMetadata(24);
                                Integer parsedRotation;
                                int rotation;
                                if (rotationText != null && (parsedRotation = LongParser.toIntOrNull(rotationText)) != null) {
                                    rotation = parsedRotation;
                                } else {
                                    rotation = 0;
                                }
                                String widthText = retriever.extractMetadata(18);
                                Integer parsedWidth;
                                int videoWidth;
                                if (widthText != null && (parsedWidth = LongParser.toIntOrNull(widthText)) != null) {
                                    videoWidth = parsedWidth;
                                } else {
                                    videoWidth = 0;
                                }
                                String heightText = retriever.extractMetadata(19);
                                Integer parsedHeight;
                                int videoHeight;
                                if (heightText != null && (parsedHeight = LongParser.toIntOrNull(heightText)) != null) {
                                    videoHeight = parsedHeight;
                                } else {
                                    videoHeight = 0;
                                }
                                // a quarter turn swaps the displayed width and height
                                if (rotation % 180 == 0) {
                                    width = videoWidth;
                                    height = videoHeight;
                                } else {
                                    // For example, a 1920x1080 stream with rotation 90 is stored
                                    // as 1080 wide and 1920 high.
                                    width = videoHeight;
                                    height = videoWidth;
                                }
                            } catch (Throwable t) {
                                if (retriever != null) {
                                    try {
                                        retriever.release();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                retriever = null;
                            }
                            if (retriever != null) {
                                try {
                                    String durationText = retriever.extractMetadata(9);
                                    long durationMs;
                                    if (durationText != null) {
                                        Long parsedDuration = LongParser.toLongOrNull(durationText);
                                        durationMs = parsedDuration != null ? parsedDuration : 0L;
                                    } else {
                                        durationMs = 0L;
                                    }
                                    // Duration is truncated to whole seconds, e.g. 2500 ms gives
                                    // 2.
                                    durationSeconds = (int) (durationMs / 1000L);
                                    // The frame time is half the duration in microseconds, capped
                                    // at one second: a 2 s clip uses 1,000,000 µs, and a clip
                                    // under 1 s uses time 0.
                                    long frameTimeUs = durationSeconds * 500000L;
                                    Bitmap bitmap = CallMediaUtils.getThumbnailAtTime(retriever,
                                            Math.min(1000000L, frameTimeUs));
                                    if (bitmap != null) {
                                        thumbName = baseName + "_thumb.jpg";
                                        File thumbFile = new File(ShareHelper.getFromPostsDir(activity), thumbName);
                                        FileOutputStream output = new FileOutputStream(thumbFile);
                                        try {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
                                        } catch (Throwable t) {
                                            CloseUtils.closeFinally(output, t);
                                            throw t;
                                        }
                                        output.close();
                                    }
                                } catch (Throwable ignored) {
                                    // A failed thumbnail write deletes any partial JPEG and leaves
                                    // the item without a thumbnail.
                                    if (thumbName != null) {
                                        new File(ShareHelper.getFromPostsDir(activity), thumbName).delete();
                                        thumbName = null;
                                    }
                                } finally {
                                    try {
                                        retriever.release();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        } else {
                            // A bounds-only decode reads the image size without loading pixels; an
                            // undecodable file leaves outWidth and outHeight at -1.
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(dest.getPath(), opts);
                            width = opts.outWidth;
                            height = opts.outHeight;
                        }
                        String mediaType = isVideo ? "video" : "photo";
                        long createdAt = System.currentTimeMillis();
                        long size = dest.length();
                        // Each item records names relative to the posts folder, the post's source,
                        // id, title and description, plus the measured dimensions, duration and
                        // byte size.
                        SavedMedia item = new SavedMedia(baseName, mediaType, fileName, thumbName, request.sourceName,
                                request.postId, request.title, request.description, createdAt, width, height,
                                durationSeconds, size);
                        allItems.add(item);
                        newItems.add(item);
                    }
                    i = next;
                }
                // The index is saved even if some files failed to move, holding only the items
                // that succeeded.
                shareHelper.saveIndex(activity, allItems);
                // The UI thread receives only the newly added items for the banner, along with the
                // dialog and the request.
                activity.runOnUiThread(new SaveBannerBuilder(this.container, activity, this.thumbnailScale, newItems,
                        request, dialog));
            }
        } else if (savedFiles != null) {
            for (Object saved : savedFiles) {
                ((File) saved).delete();
            }
        }
    }
}
