/*
 * Implements byte, boolean, float and double access at an object and offset for
 * UnsafeMemoryAccessor. Byte and boolean calls go to UnsafeAccess's big- or little-endian helper,
 * chosen on each call by UnsafeAccess.BIG_ENDIAN. Floats and doubles go through the wrapped Unsafe
 * as raw int or long bits. Getters take (offset, target), while putters take (target, offset).
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2
        extends UnsafeMemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeAccess.BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(offset, target);
        }
        return UnsafeAccess.getBooleanLittleEndian(offset, target);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.BIG_ENDIAN) {
            // A boolean is stored as one byte, 1 for true and 0 for false.
            UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits maps every NaN to one canonical pattern, so a NaN's payload is not kept;
        // putDouble behaves the same way.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }
}
