/*
 * Enumerates audio codecs, each holding the MIME type that getMimeType returns; AAC and HE_AAC
 * share one MIME string.
 */
package unnamed;

public enum AudioCodec implements CodecType {
    G711("audio/g711-alaw"),
    AAC("audio/mp4a-latm"),
    OPUS("audio/opus"),
    HE_AAC("audio/mp4a-latm");

    public final String mimeType;

    AudioCodec(String str) {
        this.mimeType = str;
    }

    @Override
    public final String getMimeType() {
        return this.mimeType;
    }
}
