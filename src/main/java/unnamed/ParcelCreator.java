package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads (fields by id, through ParcelReader):
 * 11 is MetricsParcel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int mode = 0;
                float scaleX = 0f;
                float scaleY = 0f;
                int level = 0;
                while (parcel.dataPosition() < end) {
                    int header = ParcelReader.readHeader(parcel);
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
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
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MetricsParcel(mode, scaleX, scaleY, level);
            }
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 11) {
            return new MetricsParcel[size];
        }
        throw new IllegalArgumentException("No parcelable of kind " + kind);
    }
}
