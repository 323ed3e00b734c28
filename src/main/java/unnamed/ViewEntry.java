package unnamed;

/**
 * One entry bound to a {@link BindingTarget}.
 */
public final class ViewEntry {
}
