/*
 * Abstract base for per-track codec wrappers. The constructor stores the listener, copies the
 * request's metadata into clock and derives trackType from the request's MIME type. Subclasses
 * supply prepare, renderer creation, format, readiness and reset.
 */
package unnamed;

import java.util.List;

public abstract class DecoderBase {
    public boolean isPrepared;
    public final DecoderListener listener;
    public final DecodeResult clock;
    public final int trackType;

    public DecoderBase(TrackFormat request2, DecoderListener decoderListener) {
        this.listener = decoderListener;
        this.clock = request2.metadata;
        this.trackType = FileMetadataUtils.getTrackType(request2.mimeType);
    }

    public abstract void prepare() throws ProcessingException;

    public abstract RendererHandle createRenderer(MediaItemHolder holder, TrackFormat request2, int i) throws ProcessingException;

    public boolean requiresSecureDecoder() throws ProcessingException {
        return false;
    }

    public abstract DecoderInputBuffer getMediaClock();

    /**
     * Candidates are tried in order: the requested type, then HEVC and AVC for video, then the
     * list itself. A candidate wins only if list contains it and an encoder exists for it; for
     * video with specified color info, the encoder must also match that info. For example, a
     * video/vp9 request with list [video/avc, video/hevc] returns hevc when it has an encoder. If
     * no candidate qualifies, including when list is empty, the result is null.
     */
    public static String findSupportedMimeType(TrackFormat request2, List list) {
        String str = request2.mimeType;
        Cache cache = request2.colorInfo;
        boolean video = MimeTypeUtils.isVideo(str);
        ImmutableListBuilder builder = new ImmutableListBuilder(4);
        builder.appendElement(str);
        // Video input may fall back to HEVC or AVC
        if (video) {
            builder.appendElement("video/hevc");
            builder.appendElement("video/avc");
        }
        builder.appendAll(list);
        ImmutableList2 listA = builder.build();
        for (int i = 0; i < listA.size(); i++) {
            String str2 = (String) listA.get(i);
            if (list.contains(str2)) {
                if (!video || !Cache.isSpecified(cache)) {
                    if (!EncoderLookup.findAll(str2).isEmpty()) {
                        return str2;
                    }
                } else if (!EncoderLookup.findEncodersFor(str2, cache).isEmpty()) {
                    return str2;
                }
            }
        }
        return null;
    }

    public abstract TrackFormat getFormat();

    public abstract boolean isReady();

    public abstract void reset();
}
