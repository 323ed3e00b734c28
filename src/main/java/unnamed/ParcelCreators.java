/*
 * Rebuilds one of six record types from a parcel, chosen by the kind fixed at construction. Kinds
 * 11, 24, 23, 27 and 28 read a framed object: validateObjectHeader returns the end position, and a
 * loop reads one header per field and dispatches on its id. Unknown ids are stepped over, and
 * ensureAtEnd demands that the reader stopped exactly at that end. A field missing from the parcel
 * keeps its default of 0, false or null. Kind 26 reads a bare strong binder with no framing,
 * newArray builds a typed array for the same six kinds, and any other kind throws in both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads: 11 is MetricsParcel and 24
 * PlaybackFlagsParcel (int fields by id, through ParcelReader), 26 is MessengerHandle (one strong
 * binder); 23 ParcelableRecord, 27 EventParcelData and 28 UserPropertyParcel (fields as their
 * writeToParcel writes them). ParcelCreator is the same creator under its other name.
 */
public class ParcelCreators implements Parcelable.Creator {
    /**
     * Both methods switch on this value, so a kind added to one switch must also be added to the
     * other.
     */
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 11: {
                // end is an absolute data position, the start of the payload plus its declared
                // size; a header with the wrong id, or a size that reaches past the parcel, throws
                // here.
                int end = ParcelReader.validateObjectHeader(parcel);
                // Fields absent from the parcel keep these values, so a writer that never sends id
                // 4 yields level 0.
                int mode = 0;
                float scaleX = 0f;
                float scaleY = 0f;
                int level = 0;
                // A field whose payload runs past end leaves the position beyond it, so the loop
                // exits and ensureAtEnd then throws.
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    // The id sits in the header's low 16 bits; the whole header is still passed to
                    // each read so that it can find the payload size.
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            // readInt throws unless the declared size is exactly 4.
                            mode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // A float field is four bytes like an int: read its bits.
                            scaleX = Float.intBitsToFloat(ParcelReader.readInt(parcel, header));
                            break;
                        case 3:
                            scaleY = Float.intBitsToFloat(ParcelReader.readInt(parcel, header));
                            break;
                        case 4:
                            level = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Steps over the field by its declared size, so a field with an id not
                            // listed here does not stop the read.
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MetricsParcel(mode, scaleX, scaleY, level);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int mode = 0;
                boolean loop = false;
                boolean autoPlay = false;
                int offsetX = 0;
                int offsetY = 0;
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            mode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Booleans are stored as four-byte ints, and any nonzero value reads
                            // as true, so 2 gives true just as 1 does.
                            loop = ParcelReader.readInt(parcel, header) != 0;
                            break;
                        case 3:
                            autoPlay = ParcelReader.readInt(parcel, header) != 0;
                            break;
                        case 4:
                            offsetX = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            offsetY = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PlaybackFlagsParcel(mode, loop, autoPlay, offsetX, offsetY);
            }
            case 23: {
                // Ids here start at 2, so a field with id 1 falls to the default branch and is
                // skipped.
                int end = ParcelReader.validateObjectHeader(parcel);
                String title = null;
                String subtitle = null;
                UserPropertyParcel owner = null;
                long createdAt = 0L;
                boolean pinned = false;
                String label = null;
                EventParcelData primaryImage = null;
                long updatedAt = 0L;
                EventParcelData secondaryImage = null;
                long sortOrder = 0L;
                EventParcelData thumbnail = null;
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    switch (ParcelReader.getFieldId(header)) {
                        case 2: title = ParcelReader.createString(parcel, header); break;
                        case 3: subtitle = ParcelReader.createString(parcel, header); break;
                        // A nested record is read by its own creator. createParcelable answers
                        // null for a zero-size field and afterwards moves to start plus size, so
                        // the outer loop resumes at the next header whatever the nested read
                        // consumed.
                        case 4: owner = ParcelReader.createParcelable(parcel, header, UserPropertyParcel.CREATOR); break;
                        // readLong throws unless the declared size is 8.
                        case 5: createdAt = ParcelReader.readLong(parcel, header); break;
                        case 6: pinned = ParcelReader.readInt(parcel, header) != 0; break;
                        case 7: label = ParcelReader.createString(parcel, header); break;
                        case 8: primaryImage = ParcelReader.createParcelable(parcel, header, EventParcelData.CREATOR); break;
                        case 9: updatedAt = ParcelReader.readLong(parcel, header); break;
                        case 10: secondaryImage = ParcelReader.createParcelable(parcel, header, EventParcelData.CREATOR); break;
                        case 11: sortOrder = ParcelReader.readLong(parcel, header); break;
                        case 12: thumbnail = ParcelReader.createParcelable(parcel, header, EventParcelData.CREATOR); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow the field ids 2 to 12 in order.
                return new ParcelableRecord(title, subtitle, owner, createdAt, pinned, label, primaryImage, updatedAt, secondaryImage, sortOrder, thumbnail);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                android.os.Bundle params = null;
                String origin = null;
                long timeMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    switch (ParcelReader.getFieldId(header)) {
                        case 2: name = ParcelReader.createString(parcel, header); break;
                        // A zero-size field gives a null bundle; otherwise the bundle is read with
                        // ParcelReader's class loader and the position is moved past the declared
                        // size.
                        case 3: params = ParcelReader.createBundle(parcel, header); break;
                        case 4: origin = ParcelReader.createString(parcel, header); break;
                        case 5: timeMillis = ParcelReader.readLong(parcel, header); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EventParcelData(name, params, origin, timeMillis);
            }
            // Reads the UserPropertyParcel type that case 23 also uses for its owner field.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                long timestamp = 0L;
                String value = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    switch (ParcelReader.getFieldId(header)) {
                        case 2: name = ParcelReader.createString(parcel, header); break;
                        case 3: timestamp = ParcelReader.readLong(parcel, header); break;
                        case 4: value = ParcelReader.createString(parcel, header); break;
                        case 5: origin = ParcelReader.createString(parcel, header); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UserPropertyParcel(name, timestamp, value, origin);
            }
            case 26:
                // No object header or end check here: the whole record is a single strong binder
                // read straight from the current position.
                return new MessengerHandle(parcel.readStrongBinder());
            default:
                // An unknown kind fails at read time rather than returning null.
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays are typed to the record class; a negative size throws NegativeArraySizeException.
        switch (kind) {
            case 11:
                return new MetricsParcel[size];
            case 24:
                return new PlaybackFlagsParcel[size];
            case 26:
                return new MessengerHandle[size];
            case 23:
                return new ParcelableRecord[size];
            case 27:
                return new EventParcelData[size];
            case 28:
                return new UserPropertyParcel[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
