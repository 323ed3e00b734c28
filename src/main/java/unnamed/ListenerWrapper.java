/*
 * Pairs a BottomNavBinding with an EglContext as a value. equals compares both fields by
 * reference, and hashCode combines their hash codes as listener hash times 31 plus executor hash,
 * so wrappers around the same two objects are equal and hash alike.
 */
package unnamed;

public final class ListenerWrapper {
    public final BottomNavBinding listener;
    public final EglContext executor;

    public ListenerWrapper(BottomNavBinding callback, EglContext executor) {
        this.listener = callback;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListenerWrapper)) {
            return false;
        }
        ListenerWrapper otherWrapper = (ListenerWrapper) other;
        if (this.listener != otherWrapper.listener) {
            return false;
        }
        return this.executor == otherWrapper.executor;
    }

    @Override
    public final int hashCode() {
        int result = this.listener.hashCode() * 31;
        return this.executor.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ListenerWrapper(listener=");
        builder.append(this.listener);
        builder.append(", executor=");
        builder.append(this.executor);
        builder.append(")");
        return builder.toString();
    }
}
