/*
 * Turns a pending event into an internal event and queues it for delivery. upload builds a
 * transport context from the configured backend name and extras plus the event's priority, and
 * stamps the event with readings from the runtime's wall and monotonic clocks. It then serializes
 * the payload into bytes paired with the transport and hands everything to the scheduler's
 * executor.
 */
package unnamed;

import java.util.HashMap;

public final class Uploader { public final EventBuilder settings; public final String name; public final Transport transport; public final PayloadSerializer serializer; public final CctTransportRuntime repository;

   public Uploader(EventBuilder settings, String name, Transport transport, PayloadSerializer serializer, CctTransportRuntime repository) {
      this.settings = settings;
      this.name = name;
      this.transport = transport;
      this.serializer = serializer;
      this.repository = repository;
   }

   public final void upload(PendingEvent event) {
      SwitchDispatcher callback = new SwitchDispatcher(14);
      CctTransportRuntime runtime = this.repository;
      EventScheduler scheduler = runtime.config;
      Priority priority = event.priority;
      ContextBuilder contextBuilder = EventBuilder.create();
      EventBuilder settings = this.settings;
      String transportName = settings.backendName;
      contextBuilder.setBackendName(transportName);
      contextBuilder.priority = priority;
      byte[] eventName = settings.extras;
      contextBuilder.extras = eventName;
      EventBuilder transportContext = contextBuilder.build();
      AudioEffectStore eventBuilder = new AudioEffectStore(2, false);
      eventBuilder.autoMetadata = new HashMap<>();
      Clock wallClock = runtime.wallClock;
      // Both readings are taken at upload time, not when the event was created.
      eventBuilder.eventMillis = wallClock.now();
      Clock monotonicClock = runtime.monotonicClock;
      eventBuilder.uptimeMillis = monotonicClock.now();
      eventBuilder.transportName = this.name;
      Object payload = event.payload;
      // The serializer must return a byte array, or the cast throws ClassCastException.
      byte[] bytes = (byte[])this.serializer.apply(payload);
      Transport transport = this.transport;
      EncodedPayload encodedPayload = new EncodedPayload(transport, bytes);
      eventBuilder.encodedPayload = encodedPayload;
      EventInternal internalEvent = eventBuilder.build();
      // Dispatch is asynchronous: upload returns once the task is queued, before the event is
      // sent.
      scheduler.executor.execute(new DispatchRunnable(scheduler, transportContext, callback, internalEvent));
   }
}
