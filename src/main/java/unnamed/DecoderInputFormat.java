package unnamed;

/** Details of a decoder input or load event passed to playback listeners. */
public interface DecoderInputFormat {
}
