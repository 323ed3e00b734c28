/*
 * Provides a singleton consumer whose accept always throws. Class initialization also builds a
 * Registry by nesting ProtoMessage bindings around a Factory(1), with indexes 2 and 3.
 */
package unnamed;

public final class FailingConsumer implements ProcessorMarker {
   public static final FailingConsumer INSTANCE = new FailingConsumer();

   static {
      Class<ProtoMessage> innerClass = ProtoMessage.class;
      Class<ProtoMessage> middleClass = ProtoMessage.class;
      Registry.build(Registry.bind(ProtoMessage.class, Registry.withIndex(Registry.bind(middleClass, Registry.withIndex(Registry.bind(innerClass, new Factory(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object context) {
      // A null value raises NullPointerException through throw null, and any other value raises
      // ClassCastException.
      if (value == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
