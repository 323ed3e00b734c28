package unnamed;

import java.lang.reflect.Constructor;

/** Looks up a class's no-argument constructor once and makes it accessible for later use. */
public abstract class ReflectiveAccessor {
    public final Class cls;
    public final Constructor constructor;

    public ReflectiveAccessor(Class cls) throws NoSuchMethodException {
        this.cls = cls;
        this.constructor = cls.getDeclaredConstructor();
        this.constructor.setAccessible(true);
    }
}
