package unnamed;

/** The codec configuration a sender puts in front of the stream (and before each key frame). */
public abstract class PacketizerBase3 {
    /** The configuration bytes; empty when the codec needs none. */
    public abstract byte[] configBytes();
}
