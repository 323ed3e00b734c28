/*
 * Rebuilds a parcelled record chosen by kind. createFromParcel reads the object header to get the
 * record's end offset. It then reads field headers in a loop, dispatching on each field id, and
 * passes the position to ensureAtEnd before building the record from whatever was found. A field
 * absent from the parcel keeps its default of 0, null or false. newArray makes a typed array for
 * the same kinds, and both methods throw for any other kind.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads (fields as the record's writeToParcel
 * wrote them, through ParcelReader): 3 is ActivityRef, 20 is ResolveAccountRequest.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both createFromParcel and newArray switch on it.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int taskId = 0;
                String className = null;
                Intent intent = null;
                // Fields may arrive in any order; if an id repeats, the later value overwrites the
                // earlier one.
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            taskId = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            className = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            // An unrecognised id is skipped rather than rejected, so the fields
                            // after it are still read.
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Runs only after the loop has moved the position to or past end.
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActivityRef(taskId, className, intent);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                IBinder binder = null;
                AccountInfo account = null;
                boolean saveDefault = false;
                boolean crossClient = false;
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    int id = ParcelReader.getFieldId(header);
                    // Fields 2 and 3 are read with plain Parcel calls instead of ParcelReader
                    // helpers, so their size is taken from the header first.
                    if (id == 2 || id == 3) {
                        int size = ParcelReader.readSize(parcel, header);
                        // Saved so the position can be moved past the field by its declared size,
                        // however many bytes the raw reads used.
                        int start = parcel.dataPosition();
                        if (id == 2) {
                            binder = parcel.readStrongBinder();
                        } else {
                            // AccountInfo.writeToParcel's order: status code, resolution, message.
                            account = new AccountInfo(parcel.readInt(), parcel.readParcelable(PendingIntent.class.getClassLoader()), parcel.readString());
                        }
                        // Puts the next header exactly size bytes after the field start. For
                        // example, with size 40, the position jumps 40 even if the AccountInfo
                        // reads used 36.
                        parcel.setDataPosition(start + size);
                    } else if (id == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (id == 4) {
                        // Booleans travel as ints, and any nonzero value reads as true; field 5
                        // below is read the same way.
                        saveDefault = ParcelReader.readInt(parcel, header) != 0;
                    } else if (id == 5) {
                        crossClient = ParcelReader.readInt(parcel, header) != 0;
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResolveAccountRequest(versionCode, binder, account, saveDefault, crossClient);
            }
            default:
                // Only kinds 3 and 20 are known to this creator.
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must list the same kinds as createFromParcel so that arrays and records agree in type.
        switch (kind) {
            case 3:
                return new ActivityRef[size];
            case 20:
                return new ResolveAccountRequest[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
