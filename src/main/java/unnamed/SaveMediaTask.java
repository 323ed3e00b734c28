/*
 * Background job that downloads the payload's bytes through MediaSaver and reports the outcome
 * back on the activity's UI thread. Mode 0 saves the bytes into the shared media store. Any other
 * mode writes them to a cache file for sharing. The video flag picks the file name, MIME type,
 * collection and folder.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

public final class SaveMediaTask implements Runnable {
    public final int mode;
    public final String payload;
    public final Activity activity;
    public final boolean video;

    public SaveMediaTask(String payload, Activity activity, boolean z, int i) {
        this.mode = i;
        this.payload = payload;
        this.activity = activity;
        this.video = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.payload;
        boolean saved = true;
        switch (i) {
            case 0:
                // A null download skips saving and reports failure.
                byte[] bArrA = MediaSaver.download(str);
                Activity activity = this.activity;
                boolean z = this.video;
                if (bArrA != null) {
                    Object objF;
                    try {
                        String strB = MediaSaver.fileName(str, z);
                        // The extension is the text after the last dot; a name with no dot is used
                        // whole.
                        String fileType = Strings.substringAfterLast(strB, '.', strB);
                        // Video is always video/mp4. For images, png and gif get their own types
                        // and other extensions get image/jpeg.
                        String mimeType = z ? "video/mp4" : fileType.equals("png") ? "image/png" : fileType.equals("gif") ? "image/gif" : fileType.equals("") ? "" : "image/jpeg";
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", strB);
                        contentValues.put("mime_type", mimeType);
                        contentValues.put("relative_path", (z ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "");
                        // The entry stays pending while its bytes are written and is published
                        // when the flag is set back to 0 below.
                        contentValues.put("is_pending", (Integer) 1);
                        Uri uri = z ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Uri uri2 = activity.getContentResolver().insert(uri, contentValues);
                        // Null insert or null stream results are thrown so the outer catch turns
                        // them into a failure.
                        if (uri2 == null) {
                            throw new IllegalStateException("no uri");
                        }
                        OutputStream outputStreamOpenOutputStream = activity.getContentResolver().openOutputStream(uri2);
                        if (outputStreamOpenOutputStream == null) {
                            throw new IllegalStateException("no stream");
                        }
                        try {
                            outputStreamOpenOutputStream.write(bArrA);
                        } catch (Throwable writeError) {
                            // On a write error the stream is closed with that error attached, then
                            // rethrown into the outer catch.
                            CloseUtils.closeFinally(outputStreamOpenOutputStream, writeError);
                            throw writeError;
                        }
                        outputStreamOpenOutputStream.close();
                        contentValues.clear();
                        contentValues.put("is_pending", (Integer) 0);
                        // On success this holds the update result; only whether it is a Failure is
                        // checked.
                        objF = activity.getContentResolver().update(uri2, contentValues, null, null);
                    } catch (Throwable th2) {
                        objF = new Failure(th2);
                    }
                    if (objF instanceof Failure) {
                        saved = false;
                    }
                } else {
                    saved = false;
                }
                // Reports the saved flag and the video flag on the UI thread.
                activity.runOnUiThread(new SaveResultTask(0, activity, saved, z));
                return;
            default:
                byte[] bArrA2 = MediaSaver.download(str);
                Activity activity2 = this.activity;
                if (bArrA2 == null) {
                    // On a failed download the activity gets ActivityRetryTask on the UI thread,
                    // and nothing is written.
                    activity2.runOnUiThread(new ActivityRetryTask(activity2, 1));
                    return;
                }
                File file = new File(activity2.getCacheDir(), "post_share");
                file.mkdirs();
                boolean z2 = this.video;
                // Uses the same name MediaSaver gives for saving, inside cache/post_share.
                File file2 = new File(file, MediaSaver.fileName(str, z2));
                Object objF2;
                try {
                    FileUtils.writeBytes(file2, bArrA2);
                    objF2 = KotlinUnit.INSTANCE;
                } catch (Throwable th4) {
                    objF2 = new Failure(th4);
                }
                boolean z3 = !(objF2 instanceof Failure);
                // The share task receives whether the write succeeded, along with the file and the
                // video flag.
                activity2.runOnUiThread(new MediaShareTask(z3, activity2, file2, z2, 3));
                return;
        }
    }
}
