/*
 * Holds two lazily built values: a session handle and a map from surfaces to SessionMeta. Each is
 * filled on first use by a SessionProviders built with this resolver. getConfig returns the first
 * value. mapToIds looks each given surface up in the second and collects new SessionMeta objects
 * that carry the ids it finds.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public final class ChannelResolver {
   public final CacheStore configLazy;
   public final CacheStore mappingLazy;
   public final ConfigSource primary;
   public final IdMapper resolver;
   public final CameraGraphHolder settings;
   public final ConfigSource<Map<Object, DeferrableSurface>> fallback;

   public ChannelResolver(ConfigSource primary, IdMapper resolver, CameraGraphHolder settings, ConfigSource<Map<Object, DeferrableSurface>> fallback) {
      this.primary = primary;
      this.resolver = resolver;
      this.settings = settings;
      this.fallback = fallback;
      // Each cache gets its own provider, told apart only by the number passed with this resolver:
      // 0 for the config cache and 1 for the mapping cache.
      SessionProviders configProvider = new SessionProviders(this, 0);
      this.configLazy = new CacheStore(configProvider);
      SessionProviders mappingProvider = new SessionProviders(this, 1);
      this.mappingLazy = new CacheStore(mappingProvider);
   }

   public final SessionHandle getConfig() {
      Object value = this.configLazy.getValue();
      // getClass() makes a null cached value fail here with a NullPointerException, before the
      // cast.
      value.getClass();
      return (SessionHandle)value;
   }

   public final LinkedHashSet mapToIds(Collection surfaces) {
      // Surfaces with no entry in the map are skipped. The set keeps the order in which the ids
      // were first added.
      LinkedHashSet result = new LinkedHashSet();

      for(DeferrableSurface surface : (Collection<DeferrableSurface>)surfaces) {
         // The mapping is read from the cache on every pass, so it is built on the first surface
         // if it was not built before.
         Map mapping = (Map)this.mappingLazy.getValue();
         SessionMeta entry = (SessionMeta)mapping.get(surface);
         if (entry != null) {
            int id = entry.id;
            result.add(new SessionMeta(id));
         }
      }

      return result;
   }
}
