package unnamed;

import com.dranotix.dranotix.editor.NleCameraActivity;

/**
 * A speed chip of the editor camera: stores the speed the clips are returned with, then rebuilds
 * the chip row so the new chip shows as selected.
 */
public final class SpeedClickListener implements Action2 {
    public final NleCameraActivity activity;
    public final float speed;
    public final ObjectRef renderOpts;

    public SpeedClickListener(NleCameraActivity activity, float speed, ObjectRef renderOpts) {
        this.activity = activity;
        this.speed = speed;
        this.renderOpts = renderOpts;
    }

    @Override
    public Object invoke() {
        this.activity.playbackSpeed = this.speed;
        Object render = this.renderOpts.element;
        if (render == null) {
            Checks.throwUninitialized("renderOpts");
            throw null;
        }
        ((Action2) render).invoke();
        return KotlinUnit.INSTANCE;
    }
}
