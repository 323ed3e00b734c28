/*
 * Reads a MediaRecordParcel from a Parcel written as a header followed by id-tagged fields, but
 * only when kind is 13; any other kind throws. Fields absent from the parcel keep their starting
 * value of zero or null, and unknown ids are skipped, so the reader tolerates fields it doesn't
 * know.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads (fields by id, through ParcelReader):
 * 13 is MediaRecordParcel.
 */
public final class MediaRecordCreator implements Parcelable.Creator {
    public final int kind;

    public MediaRecordCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 13) {
            throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
        // The returned position marks where this object's fields end; the loop reads fields until
        // it reaches that position.
        int end = ParcelReader.validateObjectHeader(parcel);
        long timestamp = 0;
        byte[] payload = null;
        String name = null;
        Bundle extras = null;
        int flags = 0;
        long duration = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            // Ids 1 (timestamp) and 6 (duration) each hold a long, which is read right after the
            // size.
            if (id == 1 || id == 6) {
                ParcelReader.readSize(parcel, header);
                long value = parcel.readLong();
                if (id == 1) {
                    timestamp = value;
                } else {
                    duration = value;
                }
            } else if (id == 2 || id == 4) {
                int size = ParcelReader.readSize(parcel, header);
                int start = parcel.dataPosition();
                if (id == 2) {
                    payload = parcel.createByteArray();
                } else {
                    extras = parcel.readBundle(MediaRecordCreator.class.getClassLoader());
                }
                // Jumping to start plus the declared size keeps the reader aligned with the next
                // field, even if the array or bundle took a different number of bytes.
                parcel.setDataPosition(start + size);
            } else if (id == 3) {
                name = ParcelReader.createString(parcel, header);
            } else if (id == 5) {
                flags = ParcelReader.readInt(parcel, header);
            } else if (id == 7) {
                label = ParcelReader.createString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the loop stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaRecordParcel(timestamp, payload, name, extras, flags, duration, label);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 13) {
            return new MediaRecordParcel[size];
        }
        throw new IllegalArgumentException("No parcelable of kind " + kind);
    }
}
