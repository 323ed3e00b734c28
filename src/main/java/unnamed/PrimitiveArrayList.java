/*
 * Read-only List view over a byte[] or int[] held by reference, not copied, so later changes to
 * the array show through. get boxes an element, and contains, indexOf and lastIndexOf accept only
 * the matching box type before comparing unboxed values.
 */
package unnamed;

import java.util.RandomAccess;

// kind 0 wraps a byte[], any other kind wraps an int[]
public final class PrimitiveArrayList extends IndexedListBase implements RandomAccess {
    public final int kind;
    /**
     * Must be a byte[] when kind is 0 and an int[] otherwise. A mismatch surfaces as
     * ClassCastException on the first access.
     */
    public final Object array;

    public PrimitiveArrayList(int kind, Object array) {
        super(0);
        this.kind = kind;
        this.array = array;
    }

    @Override
    public int getSize() {
        switch (kind) {
            case 0 -> {
                byte[] a = (byte[]) array;
                return a.length;
            }
            default -> {
                int[] a = (int[]) array;
                return a.length;
            }
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (kind) {
            case 0 -> {
                // Only a Byte can match, so contains(Integer.valueOf(5)) is false on a byte array
                // holding 5, and null also returns false.
                if (!(element instanceof Byte)) {
                    return false;
                }
                byte value = ((Number) element).byteValue();
                byte[] arrayData = (byte[]) array;
                int index = -1;
                // Linear scan that stops at the first equal byte. index stays -1 when nothing
                // matches, including on an empty array.
                for (int i = 0; i < arrayData.length; i++) {
                    if (value == arrayData[i]) {
                        index = i;
                        break;
                    }
                }
               return index >= 0;
            }
            default -> {
                if (!(element instanceof Integer)) {
                    return false;
                }
                int value = ((Number) element).intValue();
                int[] arrayData = (int[]) array;
                return ArrayUtils.contains(arrayData, value);
            }
        }
    }

    @Override
    public Object get(int index) {
        switch (kind) {
            case 0: {
                byte[] arrayData = (byte[]) array;
                // Autoboxes to Byte. An index outside 0..length-1 throws
                // ArrayIndexOutOfBoundsException from the array access.
                return arrayData[index];
            }
            default: {
                int[] arrayData = (int[]) array;
                return arrayData[index];
            }
        }
    }

    @Override
    public int indexOf(Object value) {
        switch (kind) {
            case 0: {
                // A non-Byte or null value gives -1 without scanning. Otherwise the first matching
                // position is returned.
                if (!(value instanceof Byte)) {
                    return -1;
                }
                byte index = ((Number) value).byteValue();
                byte[] arr = (byte[]) array;
                for (int i = 0; i < arr.length; i++) {
                    if (index == arr[i]) {
                        return i;
                    }
                }
                return -1;
            }
            default: {
                if (!(value instanceof Integer)) {
                    return -1;
                }
                int element = ((Number) value).intValue();
                return ArrayUtils.indexOf((int[]) array, element);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0: {
                byte[] arr = (byte[]) array;
                return arr.length == 0;
            }
            default: {
                int[] arr = (int[]) array;
                return arr.length == 0;
            }
        }
    }

    @Override
    public int lastIndexOf(Object value) {
        switch (kind) {
            case 0: {
                if (!(value instanceof Byte)) {
                    return -1;
                }
                byte index = ((Number) value).byteValue();
                byte[] arr = (byte[]) array;
                // Scans from the end, so the last match wins: for {3, 7, 3}, lastIndexOf(3) is 2
                // while indexOf(3) is 0.
                for (int i = arr.length - 1; i >= 0; i--) {
                    if (index == arr[i]) {
                        return i;
                    }
                }
                return -1;
            }
            default: {
                // Same exact-type rule as indexOf: a Long or Short holding the same number gives
                // -1.
                if (!(value instanceof Integer)) {
                    return -1;
                }
                int element = ((Number) value).intValue();

                int[] arr = (int[]) array;
                for (int i = arr.length - 1; i >= 0; i--) {
                    if (element == arr[i]) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }
}
