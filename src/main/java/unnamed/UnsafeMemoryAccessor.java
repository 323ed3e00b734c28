package unnamed;

import sun.misc.Unsafe;

/**
 * Typed field access through Unsafe, where offset is an Unsafe field offset within the given
 * object. Getters take (offset, object) and setters take (object, offset, value), so arguments are
 * easy to swap by mistake.
 */
public abstract class UnsafeMemoryAccessor {
    public final Unsafe unsafe;

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
    public abstract double getDouble(long offset, Object field);
    public abstract void putByte(Object target, long offset, byte value);
    public abstract float getFloat(long offset, Object field);
    public abstract boolean getBoolean(long offset, Object field);
    public abstract void putBoolean(Object target, long offset, boolean value);
    public abstract float getFloatVolatile(long offset, Object field);
    public abstract void putByteVolatile(Object target, long offset, byte value);
    public abstract void putDouble(Object target, long offset, double value);
    public abstract void putFloat(Object target, long offset, float value);
    public abstract double getDoubleVolatile(long offset, Object field);
    public abstract void putFloatVolatile(Object target, long offset, float value);
    public abstract void putDoubleVolatile(Object target, long offset, double value);
    public abstract boolean getBooleanVolatile(long offset, Object field);
}
