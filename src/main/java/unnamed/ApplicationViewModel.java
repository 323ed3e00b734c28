package unnamed;

import android.app.Application;

/** A view model that holds the application, for models that need a context. */
public class ApplicationViewModel extends ScopedStore {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
