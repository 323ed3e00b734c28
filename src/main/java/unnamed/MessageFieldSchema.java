package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A message class's fields (those its own class and superclasses below Delegate declare), read
 * by reflection: merging copies another message's fields in, freezing makes its map and list
 * fields unmodifiable.
 */
public final class MessageFieldSchema {
    private final List<Field> fields = new ArrayList<>();

    public MessageFieldSchema(Class<?> messageClass) {
        for (Class<?> c = messageClass; c != null && c != Delegate.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    this.fields.add(field);
                }
            }
        }
    }

    /**
     * Copies source's fields into target: a map or list gets a fresh modifiable copy (added to what
     * target holds), any other value replaces target's.
     */
    @SuppressWarnings("unchecked")
    public void mergeFrom(Object target, Object source) {
        try {
            for (Field field : this.fields) {
                Object value = field.get(source);
                Object current = field.get(target);
                if (value instanceof Map && (current == null || current instanceof Map)) {
                    Map merged = new LinkedHashMap();
                    if (current != null) {
                        merged.putAll((Map) current);
                    }
                    merged.putAll((Map) value);
                    field.set(target, merged);
                } else if (value instanceof List && field.getType().isAssignableFrom(ArrayList.class)
                        && (current == null || current instanceof List)) {
                    List merged = new ArrayList();
                    if (current != null) {
                        merged.addAll((List) current);
                    }
                    merged.addAll((List) value);
                    field.set(target, merged);
                } else {
                    field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when every message message holds (in a field, a list or a map's values) is itself
     * initialized; required fields are named only in the hidden layouts, so they are not checked.
     */
    public boolean isInitialized(Object message) {
        try {
            for (Field field : this.fields) {
                Object value = field.get(message);
                Iterable<?> items = value instanceof Map ? ((Map<?, ?>) value).values()
                        : value instanceof List ? (List<?>) value : Collections.singletonList(value);
                for (Object item : items) {
                    if (item instanceof Delegate && !Delegate.isInitialized((Delegate) item, true)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes message's map and list fields unmodifiable, so a built message can't change. */
    @SuppressWarnings("unchecked")
    public void makeImmutable(Object message) {
        try {
            for (Field field : this.fields) {
                Object value = field.get(message);
                if (value instanceof Map && field.getType().isAssignableFrom(Map.class)) {
                    field.set(message, Collections.unmodifiableMap((Map) value));
                } else if (value instanceof List && field.getType().isAssignableFrom(List.class)) {
                    field.set(message, Collections.unmodifiableList((List) value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
