package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind names the record it reads: 24 is PlaybackFlagsParcel (int fields
 * 1 to 5, through ParcelReader), 26 is MessengerHandle (one strong binder).
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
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
            case 26:
                return new MessengerHandle(parcel.readStrongBinder());
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 24:
                return new PlaybackFlagsParcel[size];
            case 26:
                return new MessengerHandle[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
