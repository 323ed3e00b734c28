package unnamed;

/** The connection a control message belongs to. */
public interface Channel {
}
