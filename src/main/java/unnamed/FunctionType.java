package unnamed;

/** A callable reference as a function value. */
public interface FunctionType {
}
