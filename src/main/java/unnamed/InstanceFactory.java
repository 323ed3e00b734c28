package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds instances. Component role (Timer2): create builds one component's instance from the
 * container that holds its dependencies. View-model role (kind 1 plain, kind 2 with an
 * Application in AppViewModelFactory): create2 makes a model class through its no-argument
 * constructor, and create3 is the same call given the creation extras.
 */
public class InstanceFactory {
    public final int kind;

    protected InstanceFactory() {
        this(0);
    }

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    /** Component role: the instance built from session's dependencies. */
    public Object create(ExportSession session) {
        throw new UnsupportedOperationException("Not a component factory");
    }

    /** A new instance of modelClass through its no-argument constructor. */
    public ScopedStore create2(Class modelClass) {
        try {
            return (ScopedStore) modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** As create2; the extras are not needed for a plain model. */
    public ScopedStore create3(Class modelClass, CreationExtras extras) {
        return create2(modelClass);
    }
}
