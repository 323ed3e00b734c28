package unnamed;

import android.app.Application;
import android.os.Bundle;

/**
 * The view model factory of a screen's view: makes view models of the given class, handing the
 * application to those that take one. owner is the screen, defaultArgs its arguments.
 */
public final class SavedStateViewModelFactory implements ViewModelProviderFactory {
    public final Application application;
    public final BaseFragment owner;
    public final Bundle defaultArgs;

    public SavedStateViewModelFactory(Application application, BaseFragment owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    /** A view model of cls: made with the application when cls takes one, else with no arguments. */
    @Override
    public ScopedStore create(Class cls, ExtrasBundle creationExtras) {
        try {
            if (this.application != null) {
                for (java.lang.reflect.Constructor c : cls.getConstructors()) {
                    Class[] types = c.getParameterTypes();
                    if (types.length == 1 && types[0].isInstance(this.application)) {
                        return (ScopedStore) c.newInstance(this.application);
                    }
                }
            }
            return (ScopedStore) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }
}
