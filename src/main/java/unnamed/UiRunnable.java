package unnamed;

/** A UI-thread step of a background job, picked by kind. Kind 7: a frame thumbnail was cached. */
public final class UiRunnable implements Runnable {
    public final int kind;

    public UiRunnable(int kind) {
        this.kind = kind;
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
        }
    }
}
