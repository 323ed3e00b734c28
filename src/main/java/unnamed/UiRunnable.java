package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A UI-thread step of a background job, picked by kind. Kind 20: an imported file (second, its
 * name) has been copied into the editor's store and is now being read (TimelineEditorActivity in
 * first). Kind 7: a frame thumbnail was cached.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public UiRunnable(int kind) {
        this(kind, null, null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // A frame thumbnail was cached: the open timeline editor redraws its strip.
                EditorMenuAction backend = MediaAudioUtils.backend;
                if (backend != null) {
                    backend.activity.refreshTimeline();
                }
                return;
            }
            default: {
                TimelineEditorActivity activity = (TimelineEditorActivity) first;
                String name = (String) second;
                activity.showBusy("Reading " + name + "…", true);
                return;
            }
        }
    }
}
