package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's lite protobuf runtime, one instance (INSTANCE, DEFAULT and registry all name it). Its
 * registry gives each message class the schema builders use to freeze and copy messages.
 */
public final class ResourceHolder {
    public static final ResourceHolder INSTANCE = new ResourceHolder();
    public static final ResourceHolder DEFAULT = INSTANCE;
    public static final ResourceHolder registry = INSTANCE;

    private final ConcurrentHashMap<Class<?>, MessageFieldSchema> schemas = new ConcurrentHashMap<>();

    private ResourceHolder() {
    }

    /** The schema of messageClass, made once and then shared. */
    public MessageFieldSchema getSchema(Class<?> messageClass) {
        return this.schemas.computeIfAbsent(messageClass, MessageFieldSchema::new);
    }
}
