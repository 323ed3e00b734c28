package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads (fields as the record's writeToParcel
 * wrote them, through ParcelReader): 3 is ActivityRef.
 */
public final class ParcelableCreator implements Parcelable.Creator {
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
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActivityRef(taskId, className, intent);
            }
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new ActivityRef[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
