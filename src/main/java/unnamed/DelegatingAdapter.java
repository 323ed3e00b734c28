package unnamed;

/**
 * Adds no behaviour; passes its Delegate straight to MessageBuilder.
 */
public final class DelegatingAdapter extends MessageBuilder {

  public DelegatingAdapter(Delegate router) {
    super(router);
  }
}
