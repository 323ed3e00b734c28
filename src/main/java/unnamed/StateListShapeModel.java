package unnamed;

import android.util.StateSet;

/** Shapes picked by drawable state: the first of the count state sets that matches picks its shape, else the default (data). */
public final class StateListShapeModel implements ShapeSource {
    public final int count;
    public final ShapeModel data;
    public final int[][] stateSets;
    public final ShapeModel[] models;

    public StateListShapeModel(ShapeListBuilder builder) {
        this.count = builder.count;
        this.data = builder.data;
        this.stateSets = builder.lock;
        this.models = builder.handler;
    }

    /** The shape for the drawable state. */
    public ShapeModel forState(int[] state) {
        for (int i = 0; i < count; i++) {
            if (StateSet.stateSetMatches(stateSets[i], state)) {
                return models[i];
            }
        }
        return data;
    }
}
