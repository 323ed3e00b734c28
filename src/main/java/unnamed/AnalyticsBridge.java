/*
 * Forwards analytics calls to a MeasurementClient by wrapping each one in a task and passing it to
 * the client's execute method. Calls that only send data (events, conditional properties, ad unit
 * exposure) return at once. Query calls create a BundleResultReceiver, hand it to the task, then
 * block on awaitBundle with a per-call timeout between 50 ms and 10 s and pull a typed value out
 * of the reply. When no value comes back, callers get null for strings, an empty list or map, a
 * limit of 25, or a locally made random id.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements AnalyticsConnector {
   public final MeasurementClient service;

   public AnalyticsBridge(MeasurementClient service) {
      this.service = service;
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params) {
      this.service.execute(new LogEventTask(this.service, origin, name, params, true));
   }

   @Override
   public final void setConditionalUserProperty(Bundle params) {
      this.service.execute(new BundleTask(this.service, params, 0));
   }

   @Override
   public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
      this.service.execute(new PropertyTask(this.service, name, origin, params, 0));
   }

   @Override
   public final String getAppInstanceId() {
      BundleResultReceiver receiver = new BundleResultReceiver();
      // The trailing number picks which value ServiceQueryTask asks for. In this class 0 is the
      // screen class, 1 the screen name, 2 a random id, 3 the app instance id and 4 the GMP app
      // id.
      this.service.execute(new ServiceQueryTask(this.service, receiver, 3));
      // Waits at most 500 ms. A missing value is returned as null, with no fallback.
      return (String)BundleResultReceiver.extract(receiver.awaitBundle(500L), String.class);
   }

   @Override
   public final void beginAdUnitExposure(String adUnitId) {
      this.service.execute(new AdUnitTask(this.service, adUnitId, 1));
   }

   @Override
   public final void endAdUnitExposure(String adUnitId) {
      this.service.execute(new AdUnitTask(this.service, adUnitId, 0));
   }

   @Override
   public final String getGmpAppId() {
      BundleResultReceiver receiver = new BundleResultReceiver();
      this.service.execute(new ServiceQueryTask(this.service, receiver, 4));
      return (String)BundleResultReceiver.extract(receiver.awaitBundle(500L), String.class);
   }

   @Override
   public final long nextRandomId() {
      BundleResultReceiver receiver = new BundleResultReceiver();
      MeasurementClient service = this.service;
      service.execute(new ServiceQueryTask(service, receiver, 2));
      Long result = (Long)BundleResultReceiver.extract(receiver.awaitBundle(500L), Long.class);
      if (result == null) {
         // Fallback when the client gives no id. The client's shared eventIdCounter is incremented
         // first, so a counter at 4 becomes 5 and 5 is added to a random long seeded from both
         // clocks. The sum wraps around on overflow.
         long seed = System.nanoTime() ^ System.currentTimeMillis();
         return (new Random(seed)).nextLong() + ++service.eventIdCounter;
      } else {
         return result;
      }
   }

   @Override
   public final List getConditionalUserProperties(String name, String origin) {
      BundleResultReceiver receiver = new BundleResultReceiver();
      this.service.execute(new PropertyTask(this.service, name, origin, receiver, 1));
      List properties = (List)BundleResultReceiver.extract(receiver.awaitBundle(5000L), List.class);
      // Turns a missing reply into the immutable empty list, so callers never get null.
      return properties == null ? Collections.EMPTY_LIST : properties;
   }

   @Override
   public final Map getUserProperties(String origin, String name, boolean includeInternal) {
      BundleResultReceiver receiver = new BundleResultReceiver();
      this.service.execute(new LogEventTask(this.service, origin, name, includeInternal, receiver));
      BaseBundle bundle = receiver.awaitBundle(5000L);
      // Waits up to 5 s. A missing or empty bundle gives the immutable empty map.
      if (bundle != null && bundle.size() != 0) {
         HashMap properties = new HashMap<>(bundle.size());

         for (String key : bundle.keySet()) {
            Object property = bundle.get(key);
            // Only Double, Long and String values are copied, so a key holding an Integer or a
            // Bundle is silently dropped.
            if ((property instanceof Double) || (property instanceof Long) || (property instanceof String)) {
               properties.put(key, property);
            }
         }

         return properties;
      } else {
         return Collections.EMPTY_MAP;
      }
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      BundleResultReceiver receiver = new BundleResultReceiver();
      this.service.execute(new LimitQueryTask(this.service, origin, receiver, 1));
      // The longest wait here, 10 s. With no reply the limit defaults to 25.
      Integer limit = (Integer)BundleResultReceiver.extract(receiver.awaitBundle(10000L), Integer.class);
      int result;
      if (limit == null) {
         result = 25;
      } else {
         result = limit;
      }

      return result;
   }

   @Override
   public final String getCurrentScreenName() {
      BundleResultReceiver receiver = new BundleResultReceiver();
      this.service.execute(new ServiceQueryTask(this.service, receiver, 1));
      // Only 50 ms is allowed, so a slow reply makes this return null.
      return (String)BundleResultReceiver.extract(receiver.awaitBundle(50L), String.class);
   }

   @Override
   public final String getCurrentScreenClass() {
      BundleResultReceiver receiver = new BundleResultReceiver();
      this.service.execute(new ServiceQueryTask(this.service, receiver, 0));
      return (String)BundleResultReceiver.extract(receiver.awaitBundle(500L), String.class);
   }
}
