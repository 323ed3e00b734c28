/*
 * MessageBuilder subclass that only passes its Delegate up to the superclass constructor.
 */
package unnamed;

public final class WrappedScope extends MessageBuilder {

    public WrappedScope(Delegate wrapper) {
        super(wrapper);
    }
}
