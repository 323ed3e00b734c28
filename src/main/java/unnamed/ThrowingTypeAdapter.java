/*
 * Singleton whose accept never returns: a null value throws NullPointerException through throw
 * null, and any other value throws ClassCastException. Loading the class runs one Registry build
 * for ConfigOption.
 */
package unnamed;

public final class ThrowingTypeAdapter implements ProcessorMarker {
   public static final ThrowingTypeAdapter INSTANCE = new ThrowingTypeAdapter();

   static {
      Class<ConfigOption> itemClass = ConfigOption.class;
      Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(itemClass, new ProtobufAnnotation(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         EncoderContext2 context = (EncoderContext2)target;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
