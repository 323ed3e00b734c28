package unnamed;

public abstract class ProtoConstants {
   public static final ConfigOptions DEFAULT_OPTIONS = new ConfigOptions(3);

   static {
      // Reading the field makes sure the table's class is initialized.
      LiteExtensionRegistry empty = LiteExtensionRegistry.EMPTY;
   }
}
