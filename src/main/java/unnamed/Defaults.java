package unnamed;

public abstract class Defaults {

   public static final OptionalModuleSupplier DEFAULT_CONFIG = new OptionalModuleSupplier(3);
   /** The keys a shared-preferences migration checks before it runs: empty, i.e. it always runs. */
   public static final java.util.LinkedHashSet items = KeySet.items;

   static {
      // Reading INSTANCE forces ResourceHolder to initialize whenever Defaults loads.
      ResourceHolder resourceHolder = ResourceHolder.INSTANCE;
   }
}
