/*
 * Adds nothing to BaseWrapper beyond passing its ComponentBuilder owner to the superclass.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public DelegatingWrapper(ComponentBuilder owner) {
        super(owner);
    }
}
