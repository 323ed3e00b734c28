/*
 * Builds one RequestMetadataBuilder at class load that maps seven classes to their encoder
 * singletons, so all lookups share that single registry.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry2 {
  public static final RequestMetadataBuilder registry;

  static {
    HashMap hashMap = new HashMap();
    HashMap hashMap2 = new HashMap();
    hashMap.put(TypeAdapterRegistry2.class, ClientMetricsEncoder2.INSTANCE);
    // Each put is paired with removing the same class from the second map, so no class sits in
    // both maps; as written, the second map stays empty.
    hashMap2.remove(TypeAdapterRegistry2.class);
    hashMap.put(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
    hashMap2.remove(ClientMetrics.class);
    hashMap.put(Segment.class, SegmentEncoder.INSTANCE);
    hashMap2.remove(Segment.class);
    hashMap.put(LabeledList.class, LabeledListEncoder.INSTANCE);
    hashMap2.remove(LabeledList.class);
    hashMap.put(DroppedEvents.class, DroppedEventsEncoder.INSTANCE);
    hashMap2.remove(DroppedEvents.class);
    hashMap.put(GlobalStats.class, GlobalStatsEncoder.INSTANCE);
    hashMap2.remove(GlobalStats.class);
    hashMap.put(StorageStats.class, StorageStatsEncoder.INSTANCE);
    hashMap2.remove(StorageStats.class);
    // Both maps are copied into new HashMaps before being passed to the builder.
    registry =
        new RequestMetadataBuilder(
            new HashMap(hashMap), new HashMap(hashMap2), TlsEcCurves.kind, 19);
  }
}
