package unnamed;

import java.util.List;

/**
 * A forced choice of tracks: the group and the indices of the tracks in it to play.
 */
public final class LayerState {
    public static final String FIELD_SHAPE = "0";
    public static final String FIELD_INDICES = "1";

    public final Shape shape;
    public final List<Integer> indices;

    public LayerState(Shape shape, List<Integer> indices) {
        this.shape = shape;
        this.indices = indices;
    }
}
