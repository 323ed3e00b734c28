package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Runs on the UI thread once the cloud status is known and starts the editor's GIF export of
 * request: the watermark (the handle as text) is drawn over each frame when watermark is set, the
 * screen stays on while it renders, and the finished GIF goes to the share sheet when share is
 * set. Progress and the outcome come back to the listener (a NowPlayingAnimator in its GIF export
 * role) through the main thread.
 */
public final class ExportStartTask implements Runnable {
    public final TimelineEditorActivity activity;
    public final ExportRequest request;
    public final boolean watermark;
    public final String handle;
    public final boolean share;

    public ExportStartTask(TimelineEditorActivity activity, ExportRequest request, boolean watermark, String handle, boolean share) {
        this.activity = activity;
        this.request = request;
        this.watermark = watermark;
        this.handle = handle;
        this.share = share;
    }

    @Override
    public void run() {
        TimelineEditorActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Project project = activity.project;
        if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
        }
        // Without a handle there is no text to draw, so no overlay either.
        request.showOverlay = watermark && handle != null;
        request.overlay = handle;
        KeyframePanel exporter = new KeyframePanel(activity, project, activity.provider);
        activity.keyframePanel = exporter;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NowPlayingAnimator listener = new NowPlayingAnimator((NowPlayingBinding) null);
        listener.activity = activity;
        listener.request = request;
        listener.shareResult = share;
        listener.progress = new CountedCallbackOwner(1,
                () -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        activity.showProgress("Making your GIF", true);
        new Thread(new TaskRunnable(exporter, request, new Handler(Looper.getMainLooper()), listener, 5)).start();
    }
}
