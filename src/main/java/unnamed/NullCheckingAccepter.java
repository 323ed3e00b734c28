/*
 * ProcessorMarker singleton whose accept never returns normally. A null value throws
 * NullPointerException through throw null, and anything else throws ClassCastException. The static
 * block registers an Item2 binding tagged with FieldTag 1.
 */
package unnamed;

public final class NullCheckingAccepter implements ProcessorMarker {
   public static final NullCheckingAccepter INSTANCE = new NullCheckingAccepter();

   @Override
   public final void accept(Object value, Object encoder) {
      if (value == null) {
         EncoderContext context = (EncoderContext) encoder;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Registry.register(Registry.bind(Item2.class, new FieldTag(1)));
   }
}
