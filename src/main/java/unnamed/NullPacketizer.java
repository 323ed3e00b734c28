package unnamed;

/** A codec that sends no configuration. */
public final class NullPacketizer extends PacketizerBase3 {
    @Override
    public byte[] configBytes() {
        return new byte[0];
    }
}
