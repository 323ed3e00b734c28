package unnamed;

/** A reference to a property that can be read through it. */
public interface PropertyAccessor extends FunctionType {
}
