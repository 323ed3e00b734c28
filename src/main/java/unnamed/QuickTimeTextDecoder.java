package unnamed;

/** The decoder of application/x-quicktime-tx3g subtitles; initData comes from the track's format. */
public final class QuickTimeTextDecoder implements CaptionDecoder {
    public final java.util.List initData;

    public QuickTimeTextDecoder(java.util.List initData) {
        this.initData = initData;
    }
}
