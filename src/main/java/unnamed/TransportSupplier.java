package unnamed;

import java.util.function.Supplier;

/**
 * Makes the uploader of on-device log records (byte arrays) through transport: kind 4 sends them
 * JSON-encoded, any other kind (5) proto-encoded.
 */
public final class TransportSupplier implements Supplier<Uploader> {
    /** The transport name the records are sent under. */
    public static final String TRANSPORT_NAME = "on_device_log";

    public final EventTransport transport;
    public final int kind;

    public TransportSupplier(EventTransport transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    @Override
    public Uploader get() {
        Transport encoding = new Transport(this.kind == 4 ? "json" : "proto");
        PayloadSerializer bytes = value -> (byte[]) value;
        return new Uploader(this.transport.context, TRANSPORT_NAME, encoding, bytes, this.transport.runtime);
    }
}
