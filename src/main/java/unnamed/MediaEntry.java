package unnamed;

public final class MediaEntry {

    public final String uri;
    public final long durationUs;

    /**
     * uri must be non-null, because equals and hashCode dereference it.
     */
    public MediaEntry(long durationUs, String uri) {
        this.uri = uri;
        this.durationUs = durationUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntry)) {
            return false;
        }
        MediaEntry other = (MediaEntry) o;
        return uri.equals(other.uri) && durationUs == other.durationUs;
    }

    /**
     * Uses the same fields as equals, so equal entries produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + Long.hashCode(durationUs);
        return result;
    }

    @Override
    public String toString() {
        return "Entry(uri=" + uri + ", durationUs=" + durationUs + ")";
    }
}
