/*
 * Runnable about one Presenter, run for a VideoRecorder. Mode 0 acts only if that presenter is
 * still the recorder's current one and the recorder is not released. It then stops active output,
 * and either refreshes the encoder and reapplies a newly built config, or, with no encoder yet,
 * marks an update as pending. Any other mode reports the presenter change to the recorder.
 */
package unnamed;

public final class TaskRunnable7 implements Runnable {
    public final int mode;
    public final VideoRecorder scheduler;
    public final Presenter presenter;

    public TaskRunnable7(VideoRecorder scheduler2, Presenter presenter, int mode) {
        this.mode = mode;
        this.scheduler = scheduler2;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoRecorder scheduler2 = this.scheduler;
                Presenter target = this.presenter;
                // A task queued for a presenter that has since been replaced, or for a released
                // recorder, does nothing.
                if (scheduler2.currentPresenter == target && !scheduler2.released) {
                    if (scheduler2.isActive()) {
                        scheduler2.output.stop();
                    }
                    RecorderEncoder registry2 = scheduler2.registry;
                    if (registry2 != null) {
                        registry2.refresh();
                        Presenter current = scheduler2.currentPresenter;
                        // The presenter keeps its current state; only the config is rebuilt.
                        current.apply(new PresenterUpdate(current.state, scheduler2.buildConfig()), true);
                        break;
                    } else {
                        scheduler2.pendingUpdate = true;
                        break;
                    }
                }
                break;
            default:
                VideoRecorder scheduler22 = this.scheduler;
                scheduler22.onPresenterChanged(this.presenter);
                break;
        }
    }
}
