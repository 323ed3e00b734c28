package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Field access through sun.misc.Unsafe for the lite protobuf runtime. Single bytes are read and
 * written through the aligned int that holds them, in the platform's byte order.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = loadUnsafe();
    /** The accessor for typed fields. */
    public static final UnsafeMemoryAccessor unsafe = new UnsafeMemoryAccessor2(UNSAFE);
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByteInInt(target, offset, value, ((~(int) offset) & 3) << 3);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByteInInt(target, offset, value, (((int) offset) & 3) << 3);
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return byteInInt(target, offset, ((~(int) offset) & 3) << 3) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return byteInInt(target, offset, (((int) offset) & 3) << 3) != 0;
    }

    private static void putByteInInt(Object target, long offset, byte value, int shift) {
        long intOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, intOffset);
        word = (word & ~(0xFF << shift)) | ((value & 0xFF) << shift);
        UNSAFE.putInt(target, intOffset, word);
    }

    private static byte byteInInt(Object target, long offset, int shift) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift);
    }
}
