package unnamed;

import java.util.List;

/** The quick one-tap edits a clip panel offers; {@link #ENTRIES} is their order in the panel. */
public enum EditKinds {
    REVERSE,
    FLIP_HORIZONTAL,
    FLIP_VERTICAL,
    ROTATE_90;

    public static final List<EditKinds> ENTRIES = List.of(values());
}
