/*
 * Immutable pairing of a track's index and id with its ExportTask; the constructor takes them as
 * task, id, index.
 */
package unnamed;

public final class TrackInfo {
    public final int index;
    public final ExportTask format;
    public final String id;

    public TrackInfo(ExportTask alignTask, String str, int i) {
        this.index = i;
        this.format = alignTask;
        this.id = str;
    }
}
