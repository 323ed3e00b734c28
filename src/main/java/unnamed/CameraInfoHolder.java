package unnamed;

/** One selectable entry of a picker list, known by its id. */
public final class CameraInfoHolder {
    public final String id;

    public CameraInfoHolder(String id) {
        this.id = id;
    }
}
