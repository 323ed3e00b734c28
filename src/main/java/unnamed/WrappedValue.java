package unnamed;

/** A value a {@link WrapperBase} passes calls on to; callers use no members of it yet. */
public interface WrappedValue {
}
