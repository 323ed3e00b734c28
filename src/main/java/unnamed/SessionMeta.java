package unnamed;

/** The id of one stream of a camera graph; equal ids are the same stream. */
public final class SessionMeta {
    public final int id;

    public SessionMeta(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionMeta && ((SessionMeta) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Stream-" + id;
    }
}
