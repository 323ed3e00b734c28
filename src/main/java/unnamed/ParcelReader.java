package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back the field format ParcelUtil writes: each field is a header int (id in the low 16 bits,
 * size in the high 16, or all ones there and the size in the next int) followed by its payload.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads the header of the next field. */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id a header names. */
    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    /** The payload size of a field; for the long form reads the size int that follows the header. */
    public static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header written by beginHeader(parcel, 20293) and returns where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Steps over a field this reader does not know. */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 8) {
            throw new IllegalArgumentException("Expected size 8 got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
        return parcel.readLong();
    }

    /** A bundle field; null when its size is 0. */
    public static android.os.Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        android.os.Bundle bundle = parcel.readBundle(ParcelReader.class.getClassLoader());
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Fails when the fields read did not end exactly where the object header said. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
