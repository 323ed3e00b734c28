package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands the holder's settings to the observers posted to it: a new observer gets the current
 * settings at once, on the posting thread, so readers find them set; later changes would go
 * through its executor.
 */
public final class SettingsObservable {
    public final Settings settings;

    public SettingsObservable(Settings settings) {
        this.settings = settings;
    }

    /** Delivers the current settings to observer now; executor is where later changes go. */
    public void post(Executor executor, Task observer) {
        executor.getClass();
        observer.accept(settings);
    }
}
