/*
 * Creates view-model instances, passing the Android Application to the constructor of any class
 * assignable to ApplicationViewModel and sending every other class to the InstanceFactory parent.
 * The Application comes from the constructor field or, when that is null, from the extras map
 * under the ShareHelper.typeFive key. create3 tries the field first and then the extras, and both
 * paths meet in createViewModel, which does the reflective construction.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

public final class AppViewModelFactory extends InstanceFactory {
    public static AppViewModelFactory instance;
    /**
     * When this is null, only create3 with extras that hold an application can build
     * ApplicationViewModel subclasses; create2 throws.
     */
    public final Application application;

    public AppViewModelFactory(Application application) {
        super(2);
        this.application = application;
    }

    @Override
    public final ScopedStore create2(Class modelClass) {
        Application application = this.application;
        if (application != null) {
            return createViewModel(modelClass, application);
        }
        // With no application to pass, this path always throws, so callers that have none must go
        // through create3 with extras.
        SwitchDispatcher.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ScopedStore create3(Class modelClass, CreationExtras extras) {
        if (this.application != null) {
            return create2(modelClass);
        }
        ShareHelper applicationKey = ShareHelper.typeFive;
        // The extras map is looked up with the ShareHelper.typeFive key object, and a missing
        // entry yields null.
        Application application = (Application) ((LinkedHashMap) extras.map).get(applicationKey);
        if (application != null) {
            return createViewModel(modelClass, application);
        }
        // Without any application, plain classes still go to the parent's factory, while
        // ApplicationViewModel subclasses reach the failure below.
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            return super.create2(modelClass);
        }
        Logger2.fail("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final ScopedStore createViewModel(Class modelClass, Application application) {
        ScopedStore scopedStore;
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // Needs a public constructor that takes exactly one Application; each reflective
                // failure is rethrown as a runtime error naming the class and keeping the cause.
                scopedStore = (ScopedStore) modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                ContextLoader.throwRuntimeWithCause("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                ContextLoader.throwRuntimeWithCause("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                ContextLoader.throwRuntimeWithCause("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                ContextLoader.throwRuntimeWithCause("Cannot create an instance of ", modelClass, e);
                return null;
            }
            scopedStore.getClass();
            return scopedStore;
        }
        return super.create2(modelClass);
    }
}
