/*
 * Lookup contract that tests for, and fetches, a service registered per class.
 */
package unnamed;

public interface ClassRegistry {
    boolean hasService(Class cls);

    RawMessageInfo getService(Class cls);
}
