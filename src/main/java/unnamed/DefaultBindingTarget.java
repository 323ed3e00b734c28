package unnamed;

/**
 * The binding target used when none is given.
 */
public final class DefaultBindingTarget extends BindingTarget {
}
