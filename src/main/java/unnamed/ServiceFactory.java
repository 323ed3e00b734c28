package unnamed;

/**
 * Makes one component from the container of the components it depends on.
 */
public interface ServiceFactory {
    Object createServices(DependencyContainer container);

    /**
     * A timed message shown in scope: its text, kind and value, an optional extra and action, and
     * how long it shows (ms); defaults is the mask of the values left at their defaults.
     */
    static java.util.Map create(LaunchScope scope, String text, int kind, long value, Object extra, int durationMs,
            Object action, int defaults) {
        java.util.Map message = new java.util.LinkedHashMap();
        message.put("scope", scope);
        message.put("text", text);
        message.put("kind", kind);
        message.put("value", value);
        message.put("extra", extra);
        message.put("durationMs", durationMs);
        message.put("action", action);
        message.put("defaults", defaults);
        return message;
    }
}
