package unnamed;

import android.graphics.BitmapFactory;

/**
 * How TaskCallable decodes a bitmap (kinds 0 and 1): the decode options, the largest side wanted
 * (-1: no limit), whether to return a shared bitmap (API 31+), and the sources of uri data.
 */
public final class SourceBitmapLoader {
    /** Makes the data source a uri is read from. */
    public interface Factory {
        DataSource2 createDataSource();
    }

    public final Factory dataSourceFactory;
    public final BitmapFactory.Options decodeOptions;
    public final int maxOutputSize;
    public final boolean makeShared;

    public SourceBitmapLoader(Factory dataSourceFactory, BitmapFactory.Options decodeOptions, int maxOutputSize, boolean makeShared) {
        this.dataSourceFactory = dataSourceFactory;
        this.decodeOptions = decodeOptions;
        this.maxOutputSize = maxOutputSize;
        this.makeShared = makeShared;
    }
}
