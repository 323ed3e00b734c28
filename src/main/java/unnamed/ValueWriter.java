/*
 * Holds one shared instance, and when the class loads it registers with Registry a binding for
 * Item2 built from ConverterFactory(1) at index 2.
 */
package unnamed;

public final class ValueWriter implements ProcessorMarker {
   public static final ValueWriter INSTANCE = new ValueWriter();

   static {
      Class<Item2> type = Item2.class;
      Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(type, new ConverterFactory(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         ObjectEncoderContext context = (ObjectEncoderContext)target;
         throw null;
      }
      throw new ClassCastException();
   }
}
