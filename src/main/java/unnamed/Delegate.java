package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's generated lite protobuf messages. Each message answers dynamicMethod by
 * number: 1 reads its memoized initialized state, 2 sets it, 3 gives its RawMessageInfo, 4 a new
 * mutable instance, 5 a new builder, 6 the default instance. A message is mutable until frozen;
 * default instances are frozen when registered.
 */
public abstract class Delegate implements LazyMessage {
    private static final Map<Class<?>, Delegate> defaultInstances = new ConcurrentHashMap<>();

    private boolean mutable = true;
    /** Fields read from the wire that this message's class does not know; null when none. */
    public UnknownFieldSet unknownFields;

    public abstract Object dynamicMethod(int method, Delegate arg);

    public Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    public boolean isMutable() {
        return this.mutable;
    }

    public void markImmutable() {
        this.mutable = false;
    }

    /** A new empty, mutable instance of this message's class. */
    public Delegate newMutableInstance() {
        return (Delegate) dynamicMethod(4);
    }

    /**
     * Reads a message of defaultInstance's class from the first length bytes of data and freezes
     * it. The message classes declare their layouts in hidden form, so every field read is kept
     * in unknownFields (tag and value: a Long for varint and fixed64, an Integer for fixed32, a
     * ByteString for length-delimited); registry is not consulted, extensions stay unknown too.
     * Malformed data throws InvalidProtocolBufferException.
     */
    public static Delegate parsePartialFrom(Delegate defaultInstance, byte[] data, int length,
            LiteExtensionRegistry registry) throws InvalidProtocolBufferException {
        Delegate message = defaultInstance.newMutableInstance();
        PreferenceMapProto.Reader in = new PreferenceMapProto.Reader(data, 0, length);
        while (!in.atEnd()) {
            int tag = in.readVarint32();
            if ((tag >>> 3) == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            Object value;
            switch (tag & 7) {
                case 0:
                    value = in.readVarint64();
                    break;
                case 1:
                    value = in.readFixed64();
                    break;
                case 2:
                    value = new ByteString(in.readBytes());
                    break;
                case 5:
                    value = in.readFixed32();
                    break;
                default:
                    throw new InvalidWireTypeException();
            }
            UnknownFieldHandler.mutableFieldsOf(message).add(tag, value);
        }
        ResourceHolder.registry.getSchema(message.getClass()).makeImmutable(message);
        if (message.unknownFields != null) {
            message.unknownFields.isMutable = false;
        }
        message.markImmutable();
        return message;
    }

    /**
     * Whether message and the messages it holds are complete. The answer is memoized in the
     * message (dynamicMethod 1 reads it, 2 sets it) when shouldMemoize is true.
     */
    public static boolean isInitialized(Delegate message, boolean shouldMemoize) {
        byte memoized = (Byte) message.dynamicMethod(1);
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = ResourceHolder.registry.getSchema(message.getClass()).isInitialized(message);
        if (shouldMemoize) {
            message.dynamicMethod(2, initialized ? message : null);
        }
        return initialized;
    }

    /** Called by each message class when it loads; the instance is frozen. */
    public static <T extends Delegate> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        defaultInstance.markImmutable();
        defaultInstances.put(messageClass, defaultInstance);
    }

    /** The default instance of a message class, loading the class first if it hasn't run yet. */
    public static Delegate defaultInstanceOf(Class<? extends Delegate> messageClass) {
        Delegate instance = defaultInstances.get(messageClass);
        if (instance == null) {
            try {
                Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(messageClass);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + messageClass.getName());
        }
        return instance;
    }

    /** Calls a generated accessor by reflection; an exception it throws is rethrown unwrapped. */
    public static Object invokeMethod(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
