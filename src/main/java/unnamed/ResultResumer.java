/*
 * On each tick, hands the drawable carried by a success or failure descriptor to the target
 * through setDrawableAndAnimate.
 */
package unnamed;

public final class ResultResumer implements Tickable {

    public final AnimatableTarget target;

    public final TabDescriptor descriptor;

    public ResultResumer(AnimatableTarget animatableTarget, TabDescriptor tabDescriptor) {
        this.target = animatableTarget;
        this.descriptor = tabDescriptor;
    }

    @Override // unnamed.Tickable
    public final void tick() {
        TabDescriptor tabDescriptor = this.descriptor;
        if (tabDescriptor instanceof SuccessResult) {
            this.target.setDrawableAndAnimate(((SuccessResult) tabDescriptor).drawable);
        } else if (tabDescriptor instanceof FailureResult) {
            this.target.setDrawableAndAnimate(((FailureResult) tabDescriptor).drawable);
        } else {
            // Any other TabDescriptor type reaches Logger2.unreachable, and no drawable is set.
            Logger2.unreachable();
        }
    }
}
