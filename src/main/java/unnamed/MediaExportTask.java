/*
 * Saves a rendered export file into the device's shared media storage and reports the outcome to
 * the editor screen on the UI thread. Type 0 saves an MP4 under Movies and any other type a GIF
 * under Pictures, both in a "PPP TV MeetUp" folder. Before Android 10 the file is copied into the
 * public directory and handed to the media scanner. From Android 10 on, a pending MediaStore entry
 * is created, filled by streaming the file, then published. Any thrown error becomes a false
 * result, and only a successful video save records an analytics event with the project's length.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public final class MediaExportTask implements Runnable {

    /**
     * Selects the branch in run: 0 for video, anything else for GIF.
     */
    public final int taskType;
    public final TimelineEditorActivity activity;
    public final File file;

    public MediaExportTask(TimelineEditorActivity timelineEditorActivity, File file, int taskType) {
        this.taskType = taskType;
        this.activity = timelineEditorActivity;
        this.file = file;
    }

    // Copies the rendered file into the shared media collection: type 0 saves an MP4 video, any other type a GIF.
    @Override
    public final void run() {
        TimelineEditorActivity timelineEditorActivity = this.activity;
        File file = this.file;
        boolean saved;
        switch (this.taskType) {
            case 0: {
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Object result;
                try {
                    // The name comes from the current time in milliseconds, as in
                    // PPPTV_<millis>.mp4, so two saves in the same millisecond produce the same
                    // name.
                    String displayName = "PPPTV_" + System.currentTimeMillis() + ".mp4";
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PPP TV MeetUp");
                        directory.mkdirs();
                        File target = new File(directory, displayName);
                        FileUtils.copyTo(file, target);
                        // Registers the new file with the media index so gallery apps can list it;
                        // null means no completion callback is received.
                        MediaScannerConnection.scanFile(timelineEditorActivity, new String[]{target.getAbsolutePath()}, new String[]{"video/mp4"}, null);
                        result = Boolean.TRUE;
                    } else {
                        // The entry stays pending until the copy has finished.
                        ContentValues values = new ContentValues();
                        values.put("_display_name", displayName);
                        values.put("mime_type", "video/mp4");
                        values.put("relative_path", "Movies/PPP TV MeetUp");
                        values.put("is_pending", (Integer) 1);
                        ContentResolver contentResolver = timelineEditorActivity.getContentResolver();
                        Uri collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        Uri uri = contentResolver.insert(collectionUri, values);
                        // insert can return null instead of throwing, and that case reports false
                        // without copying anything.
                        if (uri == null) {
                            result = Boolean.FALSE;
                        } else {
                            OutputStream output = timelineEditorActivity.getContentResolver().openOutputStream(uri);
                            // If the copy fails, the nested handlers close the input and then the
                            // output, and rethrow so the outer catch records a failure.
                            try {
                                FileInputStream input = new FileInputStream(file);
                                try {
                                    StreamUtils2.copy(input, output);
                                } catch (Throwable error) {
                                    CloseUtils.closeFinally(input, error);
                                    throw error;
                                }
                                input.close();
                            } catch (Throwable error) {
                                CloseUtils.closeFinally(output, error);
                                throw error;
                            }
                            // Both streams are closed before the pending flag is cleared, so the
                            // entry is published only after its bytes are fully written.
                            output.close();
                            // The values object is cleared and reused so that the update changes
                            // only is_pending. Setting it to 0 makes the entry visible to other
                            // apps.
                            values.clear();
                            values.put("is_pending", (Integer) 0);
                            timelineEditorActivity.getContentResolver().update(uri, values, null, null);
                            result = Boolean.TRUE;
                        }
                    }
                } catch (Throwable error) {
                    // Every Throwable, including an IOException from the copy, is turned into a
                    // Failure rather than being propagated off this task.
                    result = new Failure(error);
                }
                // A Failure maps to false and otherwise the stored Boolean is used, so saved is
                // true only on the success paths above.
                saved = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                if (saved) {
                    ExecutorService backgroundExecutor = BackgroundTasks.backgroundExecutor;
                    Project project = timelineEditorActivity.project;
                    // project must be initialised before a successful video save; otherwise this
                    // throws instead of posting a result.
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    // Duration is in microseconds, and integer division gives whole seconds: for
                    // example, 90,500,000 µs becomes 90.
                    BackgroundTasks.trackEvent(timelineEditorActivity, "export", project.id, project.getDurationUs() / 1000000L);
                }
                // The result is delivered on the main thread; the last argument is 1 for the video
                // result.
                timelineEditorActivity.runOnUiThread(new ExportResultNotifier(timelineEditorActivity, saved, 1));
                return;
            }
            default: {
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Object result;
                try {
                    String displayName = "PPPTV_" + System.currentTimeMillis() + ".gif";
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PPP TV MeetUp");
                        directory.mkdirs();
                        File target = new File(directory, displayName);
                        FileUtils.copyTo(file, target);
                        MediaScannerConnection.scanFile(timelineEditorActivity, new String[]{target.getAbsolutePath()}, new String[]{"image/gif"}, null);
                        result = Boolean.TRUE;
                    } else {
                        // The entry stays pending until the copy has finished.
                        ContentValues values = new ContentValues();
                        values.put("_display_name", displayName);
                        values.put("mime_type", "image/gif");
                        values.put("relative_path", "Pictures/PPP TV MeetUp");
                        values.put("is_pending", (Integer) 1);
                        ContentResolver contentResolver = timelineEditorActivity.getContentResolver();
                        Uri collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Uri uri = contentResolver.insert(collectionUri, values);
                        if (uri == null) {
                            result = Boolean.FALSE;
                        } else {
                            OutputStream output = timelineEditorActivity.getContentResolver().openOutputStream(uri);
                            try {
                                FileInputStream input = new FileInputStream(file);
                                try {
                                    StreamUtils2.copy(input, output);
                                } catch (Throwable error) {
                                    CloseUtils.closeFinally(input, error);
                                    throw error;
                                }
                                input.close();
                            } catch (Throwable error) {
                                CloseUtils.closeFinally(output, error);
                                throw error;
                            }
                            output.close();
                            values.clear();
                            values.put("is_pending", (Integer) 0);
                            timelineEditorActivity.getContentResolver().update(uri, values, null, null);
                            result = Boolean.TRUE;
                        }
                    }
                } catch (Throwable error) {
                    result = new Failure(error);
                }
                saved = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                // The GIF result is posted with 2 and, unlike the video branch, records no
                // analytics event.
                timelineEditorActivity.runOnUiThread(new ExportResultNotifier(timelineEditorActivity, saved, 2));
                return;
            }
        }
    }
}
