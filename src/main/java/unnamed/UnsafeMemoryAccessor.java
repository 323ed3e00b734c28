/*
 * Typed field access over sun.misc.Unsafe. Subclasses supply the plain reads and writes, and this
 * class supplies the volatile float, double and boolean ones. Volatile floats and doubles travel
 * as their int and long bit patterns, so the stored bits round-trip exactly.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeMemoryAccessor {
    public final Unsafe unsafe;

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
    /**
     * Getters take the offset first and the object second, the reverse of Unsafe's own argument
     * order. Putters take the object first.
     */
    public abstract double getDouble(long offset, Object field);
    public abstract void putByte(Object target, long offset, byte value);
    public abstract float getFloat(long offset, Object field);
    public abstract boolean getBoolean(long offset, Object field);
    public abstract void putBoolean(Object target, long offset, boolean value);
    public float getFloatVolatile(long offset, Object field) {
        return Float.intBitsToFloat(unsafe.getIntVolatile(field, offset));
    }
    public void putByteVolatile(Object target, long offset, byte value) {
        unsafe.putByteVolatile(target, offset, value);
    }
    public abstract void putDouble(Object target, long offset, double value);
    public abstract void putFloat(Object target, long offset, float value);
    public double getDoubleVolatile(long offset, Object field) {
        return Double.longBitsToDouble(unsafe.getLongVolatile(field, offset));
    }
    public void putFloatVolatile(Object target, long offset, float value) {
        unsafe.putIntVolatile(target, offset, Float.floatToIntBits(value));
    }
    public void putDoubleVolatile(Object target, long offset, double value) {
        unsafe.putLongVolatile(target, offset, Double.doubleToLongBits(value));
    }
    /**
     * Any nonzero byte reads as true.
     */
    public boolean getBooleanVolatile(long offset, Object field) {
        return unsafe.getByteVolatile(field, offset) != 0;
    }

    /** The object stored at the offset of target. */
    public Object getObject(long offset, Object target) {
        return unsafe.getObject(target, offset);
    }
}
