package unnamed;

import android.content.Context;

public final class AspectRatioStrategy implements PresenterFactory {

  public final ZoomState zoomState;

  /**
   * Creates a new instance.
   *
   * @param speedMultiplier Must be strictly positive.
   */
  public AspectRatioStrategy(float speedMultiplier) {
    ArgumentChecks.checkArgument(speedMultiplier > 0.0F);
    // A single ZoomState is shared by every presenter this factory creates.
    zoomState = new ZoomState(speedMultiplier);
  }

  @Override
  public final FramePresenter createPresenter(Context context, boolean trackTypeMask) {
    return new ZoomPresenter(zoomState);
  }

  // True only when the factor is exactly 1.
  @Override
  public final boolean supportsSize(int width, int height) {
    // The width and height are ignored. Only the speed factor decides the result.
    return zoomState.speed == 1.0F;
  }

  @Override
  public final long toPresentationTime(long presentationTimeToUs) {
    return cj.d(zoomState, presentationTimeToUs);
  }
}
