/*
 * Mutable holder for one CloseableRegistry reference, with no behaviour.
 */
package unnamed;

public final class DelegateHolder {
    public CloseableRegistry delegate;
}
