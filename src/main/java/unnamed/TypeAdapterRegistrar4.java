/*
 * Another ProcessorMarker singleton whose accept always throws: NullPointerException on null,
 * ClassCastException otherwise. Its static block registers one Item2 binding built by nesting.
 */
package unnamed;

public final class TypeAdapterRegistrar4 implements ProcessorMarker {
   public static final TypeAdapterRegistrar4 INSTANCE = new TypeAdapterRegistrar4();

   @Override
   public final void accept(Object value, Object encoder) {
      if (value == null) {
         EncoderContext context = (EncoderContext) encoder;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class<Item2> first = Item2.class;
      Class<Item2> second = Item2.class;
      Class<Item2> third = Item2.class;
      // The binding is built from the inside out. FieldTag 1 is bound to first and indexed 2, then
      // bound to second and indexed 3, then to third and indexed 4. Finally the result is bound to
      // Item2 and registered.
      Registry.register(
         Registry.bind(
            Item2.class, Registry.withIndex(Registry.bind(third, Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new FieldTag(1)), 2)), 3)), 4)
         )
      );
   }
}
