/*
 * A shared singleton handler whose accept never returns normally: a null value makes it throw
 * null, which raises a NullPointerException, and any other value a ClassCastException. Loading the
 * class registers a Marker2 binding.
 */
package unnamed;

public final class ErrorThrowingHandler implements ProcessorMarker {
   public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

   static {
      Class<Marker2> markerType = Marker2.class;
      Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(markerType, new ProtobufAnnotation(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
