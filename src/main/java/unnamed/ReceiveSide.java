package unnamed;

/** The receiving end of a channel. */
public interface ReceiveSide {
}
