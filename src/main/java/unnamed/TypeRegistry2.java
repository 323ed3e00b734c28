/*
 * Builds one static RequestMetadataBuilder when the class loads, mapping three classes to their
 * encoder singletons. The second map is only ever removed from, so it is empty when both maps are
 * copied into the builder.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry2 {
    public static final RequestMetadataBuilder registry;

    static {
        HashMap entries = new HashMap();
        HashMap otherEntries = new HashMap();
        entries.put(TypeRegistry2.class, RegistryEncoder.INSTANCE);
        otherEntries.remove(TypeRegistry2.class);
        entries.put(MetadataEntry.class, MetadataEntryEncoder.INSTANCE);
        otherEntries.remove(MetadataEntry.class);
        entries.put(MetadataRecord.class, MetadataRecordEncoder.INSTANCE);
        otherEntries.remove(MetadataRecord.class);
        registry = new RequestMetadataBuilder(new HashMap(entries), new HashMap(otherEntries), TlsEcCurves.kind, 19);
    }
}
