package unnamed;

import android.content.Context;

public final class AspectRatioStrategy implements DrawableProvider {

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
  public final EffectShaderProgram create(Context context, boolean useHdr) {
    return new ZoomPresenter(zoomState);
  }

  // True only when the factor is exactly 1.
  @Override
  public final boolean isNoOp(int width, int height) {
    // The width and height are ignored. Only the speed factor decides the result.
    return zoomState.speed == 1.0F;
  }

  /** The duration of a stretch of input once the speed is applied. */
  public final long toPresentationTime(long presentationTimeToUs) {
    return zoomState.scaleTime(presentationTimeToUs);
  }
}
