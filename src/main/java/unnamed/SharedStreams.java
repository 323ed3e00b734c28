/*
 * Exposes the shared EventStream "all". getAll returns it and throws while it is still null. The
 * static block attaches a newly created event source to the default StreamHub.
 */
package unnamed;

public abstract class SharedStreams {
   public static volatile EventStream all;

   public static final EventStream getAll() {
      EventStream stream = all;
      if (stream != null) {
         return stream;
      } else {
         Intrinsics.throwUninitialized("all");
         throw null;
      }
   }

   static {
      StreamHub hub = StreamHub.DEFAULT;
      EventSource source = EventSources.create();
      StreamTask task = new StreamTask(3);
      hub.streams.attach(source, new TaskAdapter(1, task));
   }
}
