package unnamed;

/** Resolves the camera ids a ChannelResolver's graph is built for. */
public interface IdMapper {
}
