package unnamed;

/** Builds a {@link StateListShapeModel}: count state sets (lock) with their shapes (handler), and the default shape (data). */
public final class ShapeListBuilder {
    public int count;
    public ShapeModel data;
    public int[][] lock;
    public ShapeModel[] handler;

    public ShapeListBuilder(int capacity) {
        this.lock = new int[capacity][];
        this.handler = new ShapeModel[capacity];
    }
}
