package unnamed;

/** The reflected form of a callable reference (a property or function). */
public interface ReflectionClass {
}
