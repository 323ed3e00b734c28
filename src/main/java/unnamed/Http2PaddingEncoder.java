/*
 * Registers a chain of Item2 bindings with Registry when the class loads. It exposes one shared
 * instance whose accept method throws for every input.
 */
package unnamed;

public final class Http2PaddingEncoder implements ProcessorMarker {
   public static final Http2PaddingEncoder INSTANCE = new Http2PaddingEncoder();

   static {
      Class<Item2> first = Item2.class;
      Class<Item2> second = Item2.class;
      Class<Item2> third = Item2.class;
      Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(third, Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new ConverterFactory(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object value, Object encoder) {
      if (value == null) {
         EncoderContext2 context = (EncoderContext2)encoder;
         // Throwing null raises a NullPointerException, so a null value fails here.
         throw null;
      }
      // Any non-null value is rejected.
      throw new ClassCastException();
   }
}
