package unnamed;

/** Told when a view animation starts or ends; each event does nothing by default. */
public abstract class AnimatorCallback {
    public void onStart() {
    }

    public void onEnd() {
    }
}
