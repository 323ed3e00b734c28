package unnamed;

/** A subtitle decoder made by the subtitle decoder factory for one MIME type. */
public interface CaptionDecoder {
}
