package unnamed;

/** Makes the decoders for in-stream metadata formats (ID3, ICY, EMSG, SCTE-35, AIT). */
public interface MediaDecoderFactory {
    /** True when a decoder exists for the format's MIME type. */
    boolean isMetadataType(TrackFormat info);

    /** The decoder for the format, or null for an unsupported MIME type. */
    Decoder createDecoder(TrackFormat info);
}
