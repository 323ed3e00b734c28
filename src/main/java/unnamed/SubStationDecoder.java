package unnamed;

/** The decoder of text/x-ssa (SSA/ASS) subtitles; initData comes from the track's format. */
public final class SubStationDecoder implements CaptionDecoder {
    public final java.util.List initData;

    public SubStationDecoder(java.util.List initData) {
        this.initData = initData;
    }
}
