package unnamed;

import java.util.concurrent.Executor;

/** Hands the holder's settings to the observers posted to it, each on its own executor. */
public final class SettingsObservable {
    public final Settings settings;

    public SettingsObservable(Settings settings) {
        this.settings = settings;
    }

    /** Delivers the current settings to observer on executor. */
    public void post(Executor executor, Task observer) {
        executor.execute(() -> observer.accept(settings));
    }
}
