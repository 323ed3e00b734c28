package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tracks that carry the same content in different formats: its id (tag), the formats
 * and how many there are.
 */
public final class Shape {
    public static final String FIELD_FORMATS = "0";
    public static final String FIELD_ID = "1";

    public final String tag;
    public final int length;
    public final TrackFormat[] formats;

    public Shape(String tag, TrackFormat... formats) {
        this.tag = tag;
        this.formats = formats;
        this.length = formats.length;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> formatBundles = new ArrayList<>(formats.length);
        for (TrackFormat format : formats) {
            formatBundles.add(format.toBundle());
        }
        bundle.putParcelableArrayList(FIELD_FORMATS, formatBundles);
        bundle.putString(FIELD_ID, tag);
        return bundle;
    }

    /** Reads a group written by toBundle; a missing format list gives an empty group. */
    public static Shape fromBundle(Bundle bundle) {
        List<Bundle> formatBundles = bundle.getParcelableArrayList(FIELD_FORMATS);
        Log2 formatReader = new Log2(9);
        TrackFormat[] formats = new TrackFormat[formatBundles == null ? 0 : formatBundles.size()];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = (TrackFormat) formatReader.convert(formatBundles.get(i));
        }
        return new Shape(bundle.getString(FIELD_ID, ""), formats);
    }
}
