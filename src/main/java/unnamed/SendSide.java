package unnamed;

/** The sending end of a channel. */
public interface SendSide {
}
