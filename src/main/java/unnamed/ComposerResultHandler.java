/*
 * Routes the status composer's window insets and activity results. As an inset listener, it pads
 * the header and footer. As a result callback, the action code given at construction picks one
 * branch of onActivityResult, and that branch casts the result to a Uri, a Boolean or an
 * ActivityResult. Image and video results go to the activity's attach methods. A camera permission
 * result runs and clears the activity's pending action. Action 7 relaunches an editor, and the
 * default branch imports a music track. The handler and the activity share state through the
 * activity's fields: binding, captureFile, pendingCameraAction, editorLauncher and the music
 * fields.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.media3.common.MediaItem;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

public final class ComposerResultHandler implements OnApplyWindowInsetsListener, ResultCallback10 {
    /**
     * Chooses the onActivityResult branch, so it must match the contract the launcher was
     * registered with, or the cast in that branch throws ClassCastException.
     */
    public final int action;
    public final StatusComposerActivity activity;

    public ComposerResultHandler(StatusComposerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Keeps the header below the status bar and the footer above the system bars or the keyboard.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View target, WindowInsetsCompat insets) {
        WindowInsetsCompat insetsImpl = insets;
        // Insets for the masks 519 and 8 are read separately so that the footer can use whichever
        // bottom is larger.
        Insets systemBars = insetsImpl.getInsets(519);
        Insets ime = insetsImpl.getInsets(8);
        StatusComposerActivity activitys = this.activity;
        ActivityStatusComposerBinding binding = activitys.binding;
        // binding must exist before insets arrive; otherwise Intrinsics.throwUninitialized("binding") runs and a
        // NullPointerException follows.
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        View header = binding.header;
        // Replaces only the top padding: status inset plus 8 dp in pixels. For example, a top of
        // 60 at density 2.5 gives 60 + 20 = 80. Because the value is set rather than added,
        // repeated inset passes do not pile up.
        header.setPadding(header.getPaddingLeft(), systemBars.top + (int) (8 * activitys.getResources().getDisplayMetrics().density), header.getPaddingRight(), header.getPaddingBottom());
        binding = activitys.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        View rightfoot = binding.footer;
        int systemRightBottom = systemBars.bottom;
        int imeRightBottom = ime.bottom;
        // With a system bottom of 48, a keyboard bottom of 800 and density 2, the bottom padding
        // becomes 800 + 28 = 828. With the keyboard hidden, it is 48 + 28 = 76.
        rightfoot.setPadding(rightfoot.getPaddingLeft(), rightfoot.getPaddingTop(), rightfoot.getPaddingRight(), Math.max(systemRightBottom, imeRightBottom) + (int) (14 * activitys.getResources().getDisplayMetrics().density));
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void onActivityResult(Object result) {
        StatusComposerActivity activity = this.activity;
        switch (this.action) {
            case 1: {
                // A null Uri, as when the picker is dismissed, attaches nothing.
                Uri picked = (Uri) result;
                if (picked != null) {
                    activity.attachImage(picked);
                }
                return;
            }
            case 2: {
                Uri picked = (Uri) result;
                if (picked != null) {
                    activity.attachVideo(picked);
                }
                return;
            }
            case 3: {
                boolean granted = (Boolean) result;
                // The pending action is cleared before it runs, so one grant runs it at most once,
                // and a denial drops it.
                Action2 pending = activity.pendingCameraAction;
                activity.pendingCameraAction = null;
                if (granted) {
                    if (pending != null) {
                        pending.invoke();
                    }
                } else {
                    Toast.makeText(activity, "Allow camera access to record here \u2014 or pick from the gallery.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 4: {
                boolean captured = (Boolean) result;
                // captureFile must be set by the activity before the capture launches; otherwise
                // nothing is attached.
                File file = activity.captureFile;
                if (captured && file != null && file.exists()) {
                    Uri captureUri = Uri.fromFile(file);
                    activity.attachImage(captureUri);
                }
                return;
            }
            case 5: {
                boolean captured = (Boolean) result;
                File file = activity.captureFile;
                // Video also needs a non-empty file, so a zero-byte file from a failed recording
                // is skipped.
                if (captured && file != null && file.exists() && file.length() > 0L) {
                    Uri captureUri = Uri.fromFile(file);
                    activity.attachVideo(captureUri);
                }
                return;
            }
            case 6: {
                ActivityResult activityResult = (ActivityResult) result;
                Uri resultUri = null;
                Intent data = activityResult.getData();
                if (data != null) {
                    resultUri = (Uri) data.getParcelableExtra("result_uri");
                }
                // -1 is Activity.RESULT_OK. The returned video must also carry a "result_uri"
                // extra.
                if (activityResult.getResultCode() == -1 && resultUri != null) {
                    activity.attachVideo(resultUri);
                }
                return;
            }
            case 7: {
                ActivityResultLauncher launcher = activity.editorLauncher;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                if (data != null && activityResult.getResultCode() == -1) {
                    // An OK result with "nle_draft_id" opens TimelineEditorActivity under the key
                    // "draft_id". Otherwise, an intent that names a component is relaunched
                    // unchanged.
                    if (data.hasExtra("nle_draft_id")) {
                        String draftId = data.getStringExtra("nle_draft_id");
                        Intent editorIntent = new Intent(activity, TimelineEditorActivity.class)
                                .putExtra("draft_id", draftId);
                        launcher.launch(editorIntent);
                    } else if (data.getComponent() != null) {
                        launcher.launch(data);
                    }
                }
                return;
            }
            // Every action code other than 1 to 7 is treated as a music pick.
            default: {
                Uri picked = (Uri) result;
                if (picked != null) {
                    importMusic(activity, picked);
                }
                return;
            }
        }
    }

    // Copies the picked track into the cache, reads its duration and title, and starts looping it.
    private static void importMusic(StatusComposerActivity activity, Uri picked) {
        // Each step stores either its value or a Failure wrapping the thrown error, and a Failure
        // is later read as null or false.
        Object nameResult;
        try {
            Cursor cursor = activity.getContentResolver()
                    .query(picked, new String[]{"_display_name"}, null, null, null);
            if (cursor == null) {
                nameResult = null;
            } else {
                try {
                    if (cursor.moveToFirst()) {
                        nameResult = cursor.getString(0);
                    } else {
                        nameResult = null;
                    }
                } catch (Throwable queryError) {
                    // Closes the cursor with the error attached, then rethrows it so the outer
                    // catch turns it into a Failure.
                    CloseUtils.closeFinally(cursor, queryError);
                    throw queryError;
                }
                cursor.close();
            }
        } catch (Throwable error) {
            nameResult = new Failure(error);
        }
        String pickedName = (String) (nameResult instanceof Failure ? null : nameResult);
        // A failed query or a missing name falls back to "Music".
        String displayName = pickedName == null ? "Music" : pickedName;
        File musicDir = new File(activity.getCacheDir(), "status_music");
        musicDir.mkdirs();
        // Takes the text after the last dot, or "mp3" when there is none, then lowercases it and
        // keeps at most 4 characters. For example, "Song.FLAC" gives "flac", "a.webmx" gives
        // "webm" and "Track" gives "mp3".
        String extension = Strings.substringAfterLast(displayName, '.', "mp3").toLowerCase(Locale.ROOT);
        String shortExtension = Strings.take(4, extension);
        // A random UUID keeps each import from overwriting an earlier one.
        File musicFile = new File(musicDir, "music_" + UUID.randomUUID() + "." + shortExtension);

        Object copyResult;
        try {
            InputStream input = activity.getContentResolver().openInputStream(picked);
            Long copied;
            if (input == null) {
                copied = null;
            } else {
                try {
                    FileOutputStream output = new FileOutputStream(musicFile);
                    long count;
                    try {
                        count = StreamUtils2.copy(input, output);
                    } catch (Throwable copyError) {
                        CloseUtils.closeFinally(output, copyError);
                        throw copyError;
                    }
                    output.close();
                    copied = count;
                } catch (Throwable outputError) {
                    CloseUtils.closeFinally(input, outputError);
                    throw outputError;
                }
                input.close();
            }
            // True only when the stream opened and the copy finished; a null stream gives false.
            copyResult = copied != null;
        } catch (Throwable error) {
            copyResult = new Failure(error);
        }

        // Files under 1000 bytes count as unreadable and go to the else branch, where they are
        // deleted.
        if ((Boolean) (copyResult instanceof Failure ? Boolean.FALSE : copyResult) && musicFile.length() >= 1000L) {
            // 15728640 is 15 × 1024 × 1024 bytes. Larger files are rejected and deleted.
            if (musicFile.length() > 15728640L) {
                Toast.makeText(activity, "Music must be under 15MB.", Toast.LENGTH_SHORT).show();
                musicFile.delete();
            } else {
                Object durationResult;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(musicFile.getAbsolutePath());
                        String durationText = retriever.extractMetadata(9);
                        if (durationText != null) {
                            // Text that does not parse as a long gives null.
                            durationResult = LongParser.toLongOrNull(durationText);
                        } else {
                            durationResult = null;
                        }
                    } catch (Throwable readError) {
                        CloseUtils.closeFinally(retriever, readError);
                        throw readError;
                    }
                    CloseUtils.closeFinally(retriever, null);
                } catch (Throwable error) {
                    durationResult = new Failure(error);
                }
                Long duration = (Long) (durationResult instanceof Failure ? null : durationResult);
                // A missing duration defaults to 15000 ms.
                long durationMs = duration != null ? duration.longValue() : 15000L;

                Object titleResult;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(musicFile.getAbsolutePath());
                        titleResult = retriever.extractMetadata(7);
                    } catch (Throwable readError) {
                        CloseUtils.closeFinally(retriever, readError);
                        throw readError;
                    }
                    CloseUtils.closeFinally(retriever, null);
                } catch (Throwable error) {
                    titleResult = new Failure(error);
                }
                String title = (String) (titleResult instanceof Failure ? null : titleResult);
                String pickedTitle = null;
                // A blank title is treated as missing.
                if (title != null && !Strings.isBlank(title)) {
                    pickedTitle = title;
                }

                // The old player is released before the music fields and musicPlayer are replaced.
                activity.releaseMusicPlayer();
                activity.musicFile = musicFile;
                // Without a title, the display name minus its extension is used, so "Song.mp3"
                // gives "Song".
                activity.musicTitle = pickedTitle == null ? Strings.substringBeforeLast(displayName, '.') : pickedTitle;
                // Kept between 3 s and 30 s: 45000 becomes 30000, 1200 becomes 3000, and 15000 is
                // unchanged.
                activity.musicDurationMs = MathUtils2.clampLong(durationMs, 3000L, 30000L);
                ExoPlayerHandle qp = new PlayerBuilder(activity).build();
                AudioPlaybackUtil.applyPlaybackParams(qp, true);
                qp.setMediaItem(MediaItem.fromUri(Uri.fromFile(musicFile)));
                qp.setRepeatMode(1);
                qp.prepare();
                qp.setPlayWhenReady(true);
                activity.musicPlayer = qp;
                activity.onMusicChanged();
                // Seconds use integer division, so 15000 ms shows as "15s" and 2999 would show as
                // "2s".
                BiometricLoginHelper.showToast(activity,
                        "\u266a " + activity.musicTitle + " \u00b7 plays for " + activity.musicDurationMs / 1000L
                        + "s with your photo");
            }
        } else {
            // Reached when the copy failed or the file is too small; the partly written file is
            // removed.
            Toast.makeText(activity, "Couldn't read that track.", Toast.LENGTH_SHORT).show();
            musicFile.delete();
        }
    }
}
