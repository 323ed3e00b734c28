package unnamed;

/**
 * Adds no behaviour; passes its ControllerConfig straight to BaseController.
 */
public final class DelegatingAdapter extends BaseController {

  public DelegatingAdapter(ControllerConfig router) {
    super(router);
  }
}
