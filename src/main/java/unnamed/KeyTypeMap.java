package unnamed;

import java.util.HashMap;

/** The type of each known media metadata key: 0 long, 1 text, 2 bitmap, 3 rating. */
public final class KeyTypeMap extends HashMap<String, Integer> {
    public static final int TYPE_LONG = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_BITMAP = 2;
    public static final int TYPE_RATING = 3;
}
