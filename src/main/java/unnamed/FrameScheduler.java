package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Runs the spring animations of one thread frame by frame: animations in callbacks are stepped by
 * frameRunnable on every Choreographer frame while any is left (see TaskRunnable9 kind 0).
 */
public final class FrameScheduler {
    /** The scheduler of each thread, made on first use (PhysicsAnimation.getHandler). */
    public static final ThreadLocal instances = new ThreadLocal();

    public final CallbackTask scheduler;
    /** The running animations; finished ones are set to null and removed when dirty. */
    public final ArrayList callbacks = new ArrayList();
    /** Animations held back until the frame time stored for them has passed. */
    public final ConstructorCache lastTimes = new ConstructorCache(0);
    public final TaskRunnable9 frameRunnable;
    /** The frame runnable; its payload is this scheduler. */
    public final TaskRunnable9 holder;
    public final ChoreographerHolder choreographerHolder;
    /** The animator duration-scale listener, while one is registered. */
    public final ChoreographerHolder durationHolder = new ChoreographerHolder(null);
    public boolean dirty;
    /** The system animator duration scale; 0 turns animations off. */
    public float durationScale = 1.0f;

    public FrameScheduler(CallbackTask scheduler) {
        this.scheduler = scheduler;
        this.frameRunnable = new TaskRunnable9(0, this);
        this.holder = this.frameRunnable;
        this.choreographerHolder = new ChoreographerHolder(Choreographer.getInstance());
    }
}
