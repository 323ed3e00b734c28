/*
 * Holds a constant zero, and when the class is initialised it asks for its own class loader
 * without using the result.
 */
package unnamed;

public abstract class ClassLoaderConstants {

    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        ClassLoaderConstants.class.getClassLoader();
    }
}
