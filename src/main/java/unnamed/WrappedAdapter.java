package unnamed;

/**
 * Adds no behaviour of its own. Everything is inherited from ForwardingMediaSource.
 */
public final class WrappedAdapter extends ForwardingMediaSource {

  public WrappedAdapter(MediaSourceBase mediaSource) {
    super(mediaSource);
  }
}
