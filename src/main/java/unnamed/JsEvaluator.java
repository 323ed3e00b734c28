package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;

/**
 * Kind 1: follows the timeline editor's video render. Progress goes to the editor's status line;
 * the finished MP4 takes the export's watermark step (BackgroundTask6 23: the plan says whether the
 * watermark is added), then goes where the user picks (the gallery, a file, the cloud), or back to
 * the composer that opened the editor for a result; a failure is shown.
 * Either way the render's frame source is released and the status line hidden. Kind 8 is the
 * text/vtt (WebVTT) subtitle decoder the subtitle decoder factory makes.
 */
public final class JsEvaluator implements ExportListener, ExportCallback, CaptionDecoder, CodeEvaluator {
    /** TLS role: the settings of the connection a key is chosen for (null without a socket). */
    public static SslConfig ofChooser(KeyChooser socket) {
        return socket == null ? null : socket.getParameters();
    }

    /** TLS role: the settings of the engine's connection (null without an engine). */
    public static SslConfig ofEngine(EngineKeyChooser engine) {
        return engine == null ? null : engine.getParameters();
    }

    public final int kind;
    public final TimelineEditorActivity activity;
    public final MediaProvider frames;
    /** Wake-lock holder role: the wake lock held while work runs (a PowerManager.WakeLock), or null. */
    public Object wakeLock;

    /** Screen-tracker role: the tracker this belongs to, or null. */
    public ChatPlaybackFragment tracker;

    /** Screen-tracker role: made by the tracker it belongs to. */
    public JsEvaluator(ChatPlaybackFragment tracker) {
        this(0, null, null);
        this.tracker = tracker;
    }

    /** A subtitle decoder (kind 8: WebVTT). */
    public JsEvaluator(int kind) {
        this(kind, null, null);
    }

    public JsEvaluator(int kind, TimelineEditorActivity activity, MediaProvider frames) {
        this.kind = kind;
        this.activity = activity;
        this.frames = frames;
    }

    @Override
    public final void onProgress(int percent) {
        TimelineEditorActivity.updateProgress(activity, percent);
    }

    @Override
    public final void onCompleted(File output) {
        finish();
        new Thread(new BackgroundTask6(activity, this, output, 23)).start();
    }

    /**
     * The render after the watermark step: the watermarked copy, or the render itself. An editor a
     * composer opened for a result (not "standalone") hands it back as "result_uri" and closes.
     */
    @Override
    public final void onFinished(File output) {
        if (activity.getCallingActivity() != null && !activity.getIntent().getBooleanExtra("standalone", false)) {
            activity.setResult(-1, new Intent().putExtra("result_uri", Uri.fromFile(output)));
            activity.finish();
            return;
        }
        String[] options = new String[]{"Save to gallery", activity.getString(R.string.te_save_as_file), "Save to cloud"};
        new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme))
                .setTitle(activity.project.name)
                .setItems(options, (dialog, which) -> save(output, which))
                .show();
    }

    /**
     * Sends the render where the user picked: 0 the gallery (MediaExportTask 0), 1 a file the user
     * names (saveLauncher, then TimelineResultHandler's outputFile branch), 2 the cloud (TaskRunnable
     * 26, whose outcome BackgroundTask6 17 shows).
     */
    private void save(File output, int which) {
        if (which == 0) {
            new Thread(new MediaExportTask(activity, output, 0)).start();
        } else if (which == 1) {
            activity.outputFile = output;
            activity.saveLauncher.launch(output.getName());
        } else {
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setMessage("Saving to cloud");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.setCancelable(false);
            progress.show();
            new Thread(new TaskRunnable(output, activity, activity.readVideoMetadata(Uri.fromFile(output)), progress, 26)).start();
        }
    }

    @Override
    public final void onError(String message) {
        finish();
        Toast.makeText(activity, message != null && !message.isEmpty() ? "Render failed: " + message : "Render failed — try again.",
                Toast.LENGTH_LONG).show();
    }

    /** Kind 1: whether the render was saved to the gallery (a video or a photo); the editor says so. */
    public static void onSaveResult(JsEvaluator evaluator, boolean saved, boolean isVideo) {
        Toast.makeText(evaluator.activity, saved ? isVideo ? "Video saved to your gallery" : "Photo saved to your gallery"
                : "Couldn't save that — try again.", Toast.LENGTH_SHORT).show();
    }

    /** The save's outcome, once its pending timeout is cancelled: see {@link #onSaveResult}. */
    public static void apply(JsEvaluator evaluator, boolean saved, boolean isVideo) {
        onSaveResult(evaluator, saved, isVideo);
    }

    private void finish() {
        activity.clipAdapter = null;
        frames.release();
        TimelineEditorActivity.showRenderingStatus(activity, false);
    }

    /** Script role: a node evaluated in scope; a node is a value and gives what it resolves to. */
    @Override
    public JsValue evaluate(ExportTask scope, JsValue node) {
        return node == null ? JsValue.UNDEFINED : node.resolve();
    }
}
