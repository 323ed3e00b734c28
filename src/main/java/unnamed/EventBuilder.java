package unnamed;

import java.util.Arrays;

/**
 * Where a logged event goes: the transport backend's name, its extras and the upload priority.
 * Built with {@link #create()}.
 */
public final class EventBuilder {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventBuilder(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** A builder with the default priority. */
    public static ContextBuilder create() {
        ContextBuilder builder = new ContextBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventBuilder)) {
            return false;
        }
        EventBuilder other = (EventBuilder) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }
}
