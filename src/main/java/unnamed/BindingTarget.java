package unnamed;

/**
 * What a camera use case binds its session to.
 */
public class BindingTarget {
}
