/*
 * Collects an event's backend name, extras and priority. build then checks that the two required
 * fields are set and makes the EventBuilder.
 */
package unnamed;

/**
 * Builds an {@link EventBuilder}; the backend name must be set.
 */
public final class ContextBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public ContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    /**
     * Names every missing field at once: with neither set, the message ends " backendName
     * priority". extras may stay null.
     */
    public EventBuilder build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new EventBuilder(backendName, extras, priority);
    }
}
