package unnamed;

public abstract class Defaults {

   public static final OptionalModuleSupplier DEFAULT_CONFIG = new OptionalModuleSupplier(3);

   static {
      // Reading INSTANCE forces ResourceHolder to initialize whenever Defaults loads.
      ResourceHolder resourceHolder = ResourceHolder.INSTANCE;
   }
}
