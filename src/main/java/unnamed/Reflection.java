/*
 * Picks a reflection factory once, when the class loads: the Kotlin full-reflection implementation
 * if it can be loaded, created and cast, else a plain ToStringFormatter. classOf wraps a Class in
 * a ClassKey.
 */
package unnamed;

public abstract class Reflection {
    public static final ToStringFormatter factory;
    
    static {
        ToStringFormatter reflectionFactoryImpl;
        reflectionFactoryImpl = null;
        try {
            reflectionFactoryImpl = (ToStringFormatter)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        }
         catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        if (reflectionFactoryImpl == null) {
            reflectionFactoryImpl = new ToStringFormatter();
        }
        factory = reflectionFactoryImpl;
    }
    
    public static ClassKey classOf(Class value) {
        Reflection.factory.getClass();
        return new ClassKey(value);
    }
    
}
