/*
 * Gives a RawMessageInfo adapter for a class. supports reports whether a class is handled.
 */
package unnamed;

public interface TypeRegistry6 {
    RawMessageInfo getTypeAdapter(Class type);

    boolean supports(Class type);
}
