/*
 * A named flag with a default value and an optional loader. resolve returns a non-null remote
 * value first. If StreamUtil.holder is null, it returns the default. On the main thread it returns
 * the last cached value, or the default. Off the main thread it reloads cachedValue for every flag
 * in FlagsHolder.all, then returns a fresh result from its own loader, falling back to the default
 * on error. The other getters all call resolve(null).
 */
package unnamed;

import java.util.List;

public final class FlagCache {

   /**
    * Static, so one lock covers cached-value writes and main-thread reads for all flags.
    */
   public static final Object refreshLock = new Object();
   public final Object valueLock = new Object();

   public final String name;
   public final Object defaultValue;
   public final SettingSupplier loader;
   /**
    * Volatile because worker threads write it and the main thread reads it.
    */
   public volatile Object cachedValue = null;

   public FlagCache(String name, Object defaultValue, SettingSupplier loader) {
      this.name = name;
      this.defaultValue = defaultValue;
      this.loader = loader;
   }

   public final Object resolve(Object remoteValue) {
      synchronized (this.valueLock) {
      }

      if (remoteValue != null) {
         return remoteValue;
      }

      if (StreamUtil.holder == null) {
         return this.defaultValue;
      }

      synchronized (refreshLock) {
         // The main thread never calls a loader and gets only what the last refresh stored.
         if (IntentFactory.isMainThread()) {
            return this.cachedValue == null ? this.defaultValue : this.cachedValue;
         }
      }

      try {
         // Refresh the cached value of every registered flag
         for (FlagCache flag : (List<FlagCache>) FlagsHolder.all) {
            if (IntentFactory.isMainThread()) {
               throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
            }

            Object refreshed;
            try {
               refreshed = flag.loader != null ? flag.loader.supply() : null;
            } catch (IllegalStateException e) {
               refreshed = null;
            }

            synchronized (refreshLock) {
               flag.cachedValue = refreshed;
            }
         }
      } catch (SecurityException ignored) {
      }

      if (this.loader != null) {
         try {
            // This calls the loader again rather than reading the value just cached. A null result
            // is returned as null, not as the default.
            return this.loader.supply();
         } catch (SecurityException | IllegalStateException e) {
            // fall through to the default
         }
      }

      return this.defaultValue;
   }

   /** The flag's current value, as {@link #resolve} gives it with no remote value. */
   public final Object get() {
      return resolve(null);
   }

   /**
    * A non-null remoteValue comes back unchanged, with no loader call.
    */
   public final Object get(Object remoteValue) {
      return resolve(remoteValue);
   }

   public final Object value() {
      return resolve(null);
   }

   public final Object read() {
      return resolve(null);
   }

   public final Object getValue() {
      return resolve(null);
   }
}
