package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Kind 0 shows a toast on the Activity held in target. Any other kind forwards isVideo and flag to
 * the evaluator of a Composition target.
 */
public final class SaveResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean isVideo;
    public final boolean flag;

    public SaveResultTask(int kind, Object target, boolean isVideo, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.isVideo = isVideo;
        this.flag = flag;
    }

    @Override
    public void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        boolean isVideo = this.isVideo;
        Object target = this.target;
        switch (kind) {
            case 0:
                // When isVideo is false the retry message is shown regardless of flag. When true,
                // flag picks the video or photo message.
                Toast.makeText((Activity) target, isVideo ? flag ? "Video saved to your gallery" : "Photo saved to your gallery" : "Couldn't save that — try again.", Toast.LENGTH_SHORT).show();
                return;
            default:
                JsEvaluator.onSaveResult((JsEvaluator) ((Composition) target).evaluator, isVideo, flag);
                return;
        }
    }
}
