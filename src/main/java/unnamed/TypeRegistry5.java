/*
 * Singleton processor whose accept never returns normally. The static block nests Item2 bindings
 * with indexes 2, 3 and 4 around a ConverterFactory(1) base and builds the result.
 */
package unnamed;

public final class TypeRegistry5 implements ProcessorMarker {
   public static final TypeRegistry5 INSTANCE = new TypeRegistry5();

   @Override
   public final void accept(Object value, Object context) {
      // A null value ends in throw null, a NullPointerException, and any other value ends in a
      // ClassCastException.
      if (value == null) {
         EncoderContext2 encoderContext = (EncoderContext2)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(Item2.class, new ConverterFactory(1)), 2)), 3)), 4)));
   }
}
