/*
 * A single shared consumer whose accept never returns normally. At class load the static block
 * chains Registry.bind and withIndex over Item2, starting from a ConverterFactory(1) and using
 * indices 2, 3, 4 and 5, then passes the chain to Registry.build. The value build returns is not
 * stored.
 */
package unnamed;

public final class FailingConsumer2 implements ProcessorMarker {
   public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

   static {
      Class first = Item2.class;
      Class second = Item2.class;
      Class third = Item2.class;
      Class fourth = Item2.class;
      Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(fourth, Registry.withIndex(Registry.bind(third, Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new ConverterFactory(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void accept(Object value, Object context) {
      // A null value reaches `throw null`, which raises NullPointerException, after context is
      // cast to ObjectEncoderContext. Any non-null value raises ClassCastException.
      if (value == null) {
         ObjectEncoderContext ctx = (ObjectEncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
