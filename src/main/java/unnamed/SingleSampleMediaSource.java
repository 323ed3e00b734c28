/*
 * Media source that plays one BaseWrapper subtitle configuration as a single period. The
 * constructor derives three things from it once: a MediaItem keyed by the uri string, a
 * TrackFormat with the MIME type, codecs, flags, label and id, and a DataSpec for the uri.
 * prepareSourceInternal stores the listener and publishes one fixed SinglePeriodTimeline. Each
 * createPeriod then builds a SinglePeriodMediaPeriod from those shared values and a new
 * EventDispatcher, and releasePeriod releases that period's loader. prepareSourceInternal has to
 * run before createPeriod, or periods get a null listener.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Media source that exposes a single subtitle file as a one-sample track.
 */
public final class SingleSampleMediaSource extends MediaSourceBase {
    public final DataSpec dataSpec;
    public final SourceBitmapLoader.Factory dataSourceFactory;
    public final TrackFormat format;
    public final long durationUs;
    public final Timer2 transferListener;
    public final SinglePeriodTimeline timeline;
    public final boolean treatAsLive;
    public final MediaItem mediaItem;
    /**
     * Set by prepareSourceInternal. A period created before that call receives null.
     */
    public TransferListener sourceListener;

    public SingleSampleMediaSource(
            BaseWrapper request,
            SourceBitmapLoader.Factory dataSourceFactory,
            Timer2 transferListener
    ) {
        this.dataSourceFactory = dataSourceFactory;
        this.durationUs = -9223372036854775807L;
        this.transferListener = transferListener;
        this.treatAsLive = true;

        ClippingPropertiesBuilder clippingBuilder = new ClippingPropertiesBuilder();
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
        List streamKeys = Collections.EMPTY_LIST;
        ColumnBatch emptyList = ColumnBatch.EMPTY;
        LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
        RequestInfo requestMetadata = RequestInfo.EMPTY;
        // uri is Uri.EMPTY and is never null, so LocalConfig is always built; its one-element
        // subtitle list holds the request.
        Uri uri = Uri.EMPTY;
        String mediaId = request.uri.toString();
        ImmutableList2 subtitles = ImmutableList2.copyOf(ImmutableList2.of(request));
        // A license uri is allowed only together with a DRM scheme.
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        LocalConfig localConfig = uri != null
                ? new LocalConfig(uri, null, drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : null, null,
                        streamKeys, null, subtitles, -9223372036854775807L)
                : null;
        this.mediaItem = new MediaItem(mediaId, new ClippingProperties(clippingBuilder), localConfig,
                new LiveConfig(liveBuilder), MediaMetadata2.EMPTY, requestMetadata);

        FormatBuilder formatBuilder = new FormatBuilder();
        String mimeType = request.mimeType;
        // A missing MIME type becomes text/x-unknown before normalization, so normalize is never
        // passed null.
        formatBuilder.sampleMimeType = MimeTypeUtils.normalize(mimeType == null ? "text/x-unknown" : mimeType);
        formatBuilder.codecs = request.codecs;
        formatBuilder.selectionFlags = request.selectionFlags;
        formatBuilder.roleFlags = request.roleFlags;
        formatBuilder.label = request.label;
        String id = request.id;
        formatBuilder.id = id != null ? id : null;
        this.format = new TrackFormat(formatBuilder);

        Map headers = Collections.EMPTY_MAP;
        Uri dataUri = request.uri;
        Assertions.checkNotNull("The uri must be set.", dataUri);
        // Built once here and shared by every period this source creates.
        this.dataSpec = new DataSpec(dataUri, 0L, 1, null, headers, 0L, -1L, null, 1);

        // Built once, with its four time arguments set to the same constant used for durationUs
        // and both positions at 0. The same timeline is republished on each prepare.
        this.timeline = new SinglePeriodTimeline(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                0L,
                0L,
                true,
                false,
                false,
                null,
                mediaItem,
                null
        );
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.mediaItem;
    }

    /**
     * Empty: this source raises no errors of its own.
     */
    @Override
    public final void checkSourceError() {
    }

    @Override
    public final MediaPeriod createPeriod(
            PlayerState id,
            CachedValue allocator,
            long startPositionUs
    ) {
        // Copies the fields into locals. sourceListener is whatever the most recent
        // prepareSourceInternal stored.
        TransferListener sourceListener = this.sourceListener;
        CopyOnWriteArrayList listeners = eventListeners.listeners;
        // Each period gets its own EventDispatcher over the source's current listener list, tagged
        // with this period's id.
        EventDispatcher dispatcher = new EventDispatcher(listeners, 0, id);
        boolean treatAsLive = this.treatAsLive;
        DataSpec dataSpec = this.dataSpec;
        SourceBitmapLoader.Factory dataSourceFactory = this.dataSourceFactory;
        TrackFormat format = this.format;
        long durationUs = this.durationUs;
        Timer2 transferListener = this.transferListener;
        return new SinglePeriodMediaPeriod(
                dataSpec,
                dataSourceFactory,
                sourceListener,
                format,
                durationUs,
                transferListener,
                dispatcher,
                treatAsLive,
                null
        );
    }

    /**
     * Only periods from this source's createPeriod may be passed; any other MediaPeriod fails the
     * cast.
     */
    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ((SinglePeriodMediaPeriod) mediaPeriod).loader.release(null);
    }

    @Override
    public final void prepareSourceInternal(TransferListener sourceListener) {
        this.sourceListener = sourceListener;
        this.refreshSourceInfo(this.timeline);
    }

    /**
     * Empty; the stored sourceListener is kept.
     */
    @Override
    public final void releaseSourceInternal() {
    }
}
