package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads saved states back from a parcel, in the order each class's writeToParcel wrote them.
 * kind: 1 CheckableSavedState, 4 CanvasSavedState, 6 ListSavedState, 8 FilterState, 23 ExtrasKey.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 1: {
                CheckableSavedState state = new CheckableSavedState(parcel);
                state.checked = parcel.readByte() != 0;
                return state;
            }
            case 4: {
                CanvasSavedState state = new CanvasSavedState(parcel);
                state.selectionKind = parcel.readFloat();
                state.startTimeUs = parcel.readFloat();
                ArrayList items = new ArrayList();
                parcel.readList(items, loader != null ? loader : CanvasSavedState.class.getClassLoader());
                state.items = items;
                state.scale = parcel.readFloat();
                boolean[] locked = new boolean[1];
                parcel.readBooleanArray(locked);
                state.locked = locked[0];
                return state;
            }
            case 6: {
                ListSavedState state = new ListSavedState();
                state.primaryValue = parcel.readInt();
                state.secondaryValue = parcel.readInt();
                state.valuesSize = parcel.readInt();
                if (state.valuesSize > 0) {
                    state.values = new int[state.valuesSize];
                    parcel.readIntArray(state.values);
                }
                state.extraValuesSize = parcel.readInt();
                if (state.extraValuesSize > 0) {
                    state.extraValues = new int[state.extraValuesSize];
                    parcel.readIntArray(state.extraValues);
                }
                state.firstFlag = parcel.readInt() == 1;
                state.secondFlag = parcel.readInt() == 1;
                state.thirdFlag = parcel.readInt() == 1;
                ArrayList items = new ArrayList();
                parcel.readList(items, loader != null ? loader : ListSavedState.class.getClassLoader());
                state.itemList = items;
                return state;
            }
            case 8: {
                FilterState state = new FilterState();
                state.stringsA = parcel.createStringArrayList();
                state.stringsB = parcel.createStringArrayList();
                ArrayList items = readItems(parcel);
                state.items = items != null ? (FilterItem[]) items.toArray(new FilterItem[0]) : null;
                state.mode = parcel.readInt();
                state.title = parcel.readString();
                state.tagsA = parcel.createStringArrayList();
                state.listA = readItems(parcel);
                state.listB = readItems(parcel);
                return state;
            }
            case 23: {
                String key = parcel.readString();
                int size = parcel.readInt();
                Map<String, String> extras = new LinkedHashMap<>(size);
                for (int i = 0; i < size; i++) {
                    extras.put(parcel.readString(), parcel.readString());
                }
                return new ExtrasKey(key, extras);
            }
            default:
                throw new IllegalArgumentException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new CheckableSavedState[size];
            case 4:
                return new CanvasSavedState[size];
            case 6:
                return new ListSavedState[size];
            case 8:
                return new FilterState[size];
            case 23:
                return new ExtrasKey[size];
            default:
                throw new IllegalArgumentException("No saved state of kind " + kind);
        }
    }

    /**
     * A typed array or list as writeTypedArray and writeTypedList write it (a count, -1 for null,
     * then a 0 or 1 before each entry); FilterItem writes no fields, so each 1 is a new FilterItem.
     */
    private static ArrayList readItems(Parcel parcel) {
        int count = parcel.readInt();
        if (count < 0) {
            return null;
        }
        ArrayList items = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            items.add(parcel.readInt() != 0 ? new FilterItem() : null);
        }
        return items;
    }
}
