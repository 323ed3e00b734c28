/*
 * Maps metadata keys to object encoders and to iterator-based value encoders, with fallbacks for
 * keys not registered. encode uses the key's own encoder or else the object fallback. encodeAll
 * prefers the key's value encoder, then per-element encode, then the value fallback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ObjectEncoderRegistry {
    public static final ObjectEncoder DEFAULT_OBJECT_ENCODER = new ObjectEncoder(0);
    public static final KeyedIteratorDispatch DEFAULT_VALUE_ENCODER = new KeyedIteratorDispatch(0);
    public final ObjectEncoder fallbackObjectEncoder;
    public KeyedIteratorDispatch fallbackValueEncoder;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    /**
     * Copy constructor that copies both maps, so later puts into either registry do not affect the
     * other. The encoder instances and both fallbacks are shared.
     */
    public ObjectEncoderRegistry(ObjectEncoderRegistry objectEncoderRegistry) {
        HashMap hashMap = new HashMap<>();
        this.objectEncoders = hashMap;
        HashMap hashMap2 = new HashMap<>();
        this.valueEncoders = hashMap2;
        this.fallbackValueEncoder = null;
        hashMap.putAll(objectEncoderRegistry.objectEncoders);
        hashMap2.putAll(objectEncoderRegistry.valueEncoders);
        this.fallbackObjectEncoder = objectEncoderRegistry.fallbackObjectEncoder;
        this.fallbackValueEncoder = objectEncoderRegistry.fallbackValueEncoder;
    }

    /**
     * Starts with no per-descriptor encoders, DEFAULT_OBJECT_ENCODER as the object fallback and no
     * value fallback.
     */
    public ObjectEncoderRegistry() {
        HashMap hashMap = new HashMap<>();
        this.objectEncoders = hashMap;
        HashMap hashMap2 = new HashMap<>();
        this.valueEncoders = hashMap2;
        this.fallbackValueEncoder = null;
        this.fallbackObjectEncoder = DEFAULT_OBJECT_ENCODER;
    }

    /**
     * A key with no registered encoder goes to the fallback, which is DEFAULT_OBJECT_ENCODER
     * unless it was taken from another registry.
     */
    public void encode(MetadataKey descriptor2, Object obj, EncodingContext enc) {
        ObjectEncoder encoder = (ObjectEncoder) this.objectEncoders.get(descriptor2);
        if (encoder != null) {
            encoder.encode(descriptor2, obj, enc);
        } else {
            this.fallbackObjectEncoder.encode(descriptor2, obj, enc);
        }
    }

    public void encodeAll(MetadataKey descriptor2, Iterator it, EncodingContext enc) {
        KeyedIteratorDispatch keyedIteratorDispatch = this.fallbackValueEncoder;
        KeyedIteratorDispatch keyedIteratorDispatch2 = (KeyedIteratorDispatch) this.valueEncoders.get(descriptor2);
        if (keyedIteratorDispatch2 != null) {
            keyedIteratorDispatch2.dispatch(descriptor2, it, enc);
        } else if (keyedIteratorDispatch == null || this.objectEncoders.containsKey(descriptor2)) {
            while (it.hasNext()) {
                encode(descriptor2, it.next(), enc);
            }
        } else {
            keyedIteratorDispatch.dispatch(descriptor2, it, enc);
        }
    }
}
