/*
 * Posts player analytics events as a Runnable whose kind picks one event id. Every branch sends
 * the event through the owner's player analytics collector, stamped with the collector's current
 * event time, along with a DispatchingAdapter of a kind-specific type. The typed constructors fix
 * kinds 9, 1, 2 or 4 and keep only the owner, while the general constructor takes any kind
 * directly.
 */
package unnamed;

public final class EventTask implements Runnable {
   public final int kind;
   public final SessionHolder3 owner;

   public EventTask(SessionHolder3 owner, TrackFormat request, CameraFrameData loadData) {
      // Kind 9 has no case of its own, so run sends it through the default branch as id 1009.
      kind = 9;
      this.owner = owner;
   }

   public EventTask(SessionHolder3 owner, int value, long first, long second) {
      // Kind 1 is sent as id 1011 with adapter type 11.
      kind = 1;
      this.owner = owner;
   }

   public EventTask(SessionHolder3 owner, long time) {
      // Kind 2 is sent as id 1010 with adapter type 12.
      kind = 2;
      this.owner = owner;
   }

   public EventTask(SessionHolder3 owner, String name, long first, long second) {
      // Kind 4 is sent as id 1008 with adapter type 24.
      kind = 4;
      this.owner = owner;
   }

   public EventTask(SessionHolder3 owner, Object argument, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   // each kind forwards its own event id to the analytics dispatcher
   @Override
   public final void run() {
      // Each branch reads the collector afresh through owner.player, so the event goes to whatever
      // player impl is current when the task runs, not when the task was built.
      int kind = this.kind;
      SessionHolder3 owner = this.owner;
      switch(kind) {
      case 0: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         // The timestamp is taken at send time, not when the task was created or posted.
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1029, new DispatchingAdapter(7));
         return;
      }
      case 1: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1011, new DispatchingAdapter(11));
         return;
      }
      case 2: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1010, new DispatchingAdapter(12));
         return;
      }
      case 3: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1032, new DispatchingAdapter(14));
         return;
      }
      case 4: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1008, new DispatchingAdapter(24));
         return;
      }
      case 5: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1012, new DispatchingAdapter(13));
         return;
      }
      // Kind 6 uses the same adapter type 12 as kind 2 but sends a different id, 1007 in place of
      // 1010.
      case 6: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1007, new DispatchingAdapter(12));
         return;
      }
      case 7: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1031, new DispatchingAdapter(25));
         return;
      }
      case 8: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1014, new DispatchingAdapter(1));
         return;
      }
      // Kind 9, along with any kind above 9 or below 0, reaches this branch and sends id 1009.
      default: {
         PlayerHolder player = owner.player;
         String deviceInfo = AtomTypeNames.DEVICE_INFO;
         EventDispatcher dispatcher = player.impl.analyticsCollector;
         dispatcher.sendEvent(dispatcher.currentEventTime(), 1009, new DispatchingAdapter(27));
         return;
      }
      }
   }
}
