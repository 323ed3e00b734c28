/*
 * Holds the state of one spring-style animation of a single property on a target. doAnimationFrame
 * writes each new value through springType and then notifies the update listeners. The constructor
 * picks minimumVisibleChange from the property kind. getHandler gives each thread its own lazily
 * created FrameScheduler. Listener slots may be null; those are skipped and removed after each
 * pass, so a listener can be cleared during notification without shifting indices.
 */
package unnamed;

import java.util.ArrayList;

public final class PhysicsAnimation {
   public static final ViewProperty SPRING_NONE = new ViewProperty(0);
   public static final ViewProperty SPRING_POSITION = new ViewProperty(1);
   public static final ViewProperty SPRING_SCALE = new ViewProperty(2);
   public static final ViewProperty SPRING_ROTATION = new ViewProperty(3);
   public static final ViewProperty SPRING_ALPHA = new ViewProperty(4);
   public static final ViewProperty SPRING_SCROLL = new ViewProperty(5);
   public final AnimationTarget target;
   public final AnimatableProperty springType;
   public final ArrayList updateListeners;
   public final ArrayList endListeners;
   public SpringConfig springForce;
   public final float maxValue;
   public final float minValue;
   public final float minimumVisibleChange;
   public boolean running;
   public boolean started;
   public float inFlightValue;
   public float inFlightVelocity;
   public float startValue;
   public boolean cancelled;
   public long lastFrameTime;
   /** Set to jump to the spring's final position on the next frame. */
   public boolean pendingStart;
   /** A new final position to apply on the next frame; Float.MAX_VALUE when there is none. */
   public float pendingTarget = Float.MAX_VALUE;

   public PhysicsAnimation(AnimationTarget target, AnimatableProperty springType) {
      this.inFlightValue = 0.0F;
      this.inFlightVelocity = Float.MAX_VALUE;
      this.running = false;
      this.cancelled = false;
      this.maxValue = Float.MAX_VALUE;
      // This is -Float.MAX_VALUE, so minValue and maxValue together span the whole float range.
      this.minValue = -3.4028235E38F;
      this.lastFrameTime = 0L;
      this.endListeners = new ArrayList();
      this.updateListeners = new ArrayList();
      this.target = target;
      this.springType = springType;
      // Thresholds by property kind: rotation, alpha and scroll use 0.1; SPRING_NONE uses
      // 0.00390625; position and scale use 0.002; any other property uses 1.0.
      if (springType == SPRING_ROTATION || springType == SPRING_ALPHA || springType == SPRING_SCROLL) {
         this.minimumVisibleChange = 0.1F;
      } else if (springType == SPRING_NONE) {
         this.minimumVisibleChange = 0.00390625F;
      } else if (springType != SPRING_POSITION && springType != SPRING_SCALE) {
         this.minimumVisibleChange = 1.0F;
      } else {
         this.minimumVisibleChange = 0.002F;
      }

      this.springForce = null;
      this.startValue = Float.MAX_VALUE;
      this.started = false;
   }

   public static FrameScheduler getHandler() {
      ThreadLocal threadLocal = FrameScheduler.instances;
      // The first call on a thread creates and stores a scheduler, and later calls on that thread
      // return the same one.
      if (threadLocal.get() == null) {
         threadLocal.set(new FrameScheduler(new CallbackTask(7)));
      }

      return (FrameScheduler)threadLocal.get();
   }

   public final void doAnimationFrame(float value) {
      this.springType.setValue(this.target, value);
      int index = 0;
      ArrayList listeners;

      while (true) {
         listeners = this.updateListeners;
         if (index >= listeners.size()) {
            break;
         }

         // Null slots are skipped here and removed only after the loop, so the indices stay valid
         // during notification.
         if (listeners.get(index) == null) {
            index++;
            continue;
         }

         UpdateListener listener = (UpdateListener)listeners.get(index);
         // The velocity is read again for each listener, so a change made by one listener is seen
         // by the listeners after it.
         float velocity = this.inFlightVelocity;
         listener.onAnimationUpdate(this, value, velocity);
         index++;
      }

      // Removes from the end toward the start, so each removal leaves the indices still to be
      // checked unchanged.
      for (int i = listeners.size() - 1; i >= 0; i--) {
         if (listeners.get(i) == null) {
            listeners.remove(i);
         }
      }
   }
}
