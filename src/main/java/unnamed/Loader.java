package unnamed;

import java.io.IOException;

/**
 * A chunk of media to load from a data source: the span dataSpec of dataSource, of track format
 * trackFormat, covering startTimeUs to endTimeUs. load() reads it on the loading thread;
 * cancelLoad() asks a running load to stop.
 */
public abstract class Loader {
    public final DataSource2 dataSource;
    public final DataSpec dataSpec;
    /** What the chunk holds (media, initialization data, ...). */
    public final int type;
    public final TrackFormat trackFormat;
    /** Why the track was selected, and data the selection attached. */
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;

    public Loader(DataSource2 dataSource, DataSpec dataSpec, int type, TrackFormat trackFormat, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /** Loads the chunk; returns early once cancelLoad() was called. */
    public abstract void load() throws IOException, LoadException;

    public abstract void cancelLoad();
}
