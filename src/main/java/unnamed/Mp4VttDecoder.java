package unnamed;

/** The decoder of application/x-mp4-vtt (WebVTT in MP4) subtitles; kind picks its variant. */
public final class Mp4VttDecoder implements CaptionDecoder {
    public final int kind;

    public Mp4VttDecoder(int kind) {
        this.kind = kind;
    }
}
