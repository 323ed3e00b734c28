package unnamed;

/**
 * Adds no behaviour of its own. Everything is inherited from DelegatingSource.
 */
public final class WrappedAdapter extends DelegatingSource {

  public WrappedAdapter(SourceDelegate mediaSource) {
    super(mediaSource);
  }
}
