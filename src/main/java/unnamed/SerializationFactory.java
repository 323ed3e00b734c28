/*
 * Singleton whose class initialization registers a chain of PrimitiveType bindings: the innermost
 * binding wraps a ConverterFactory(1), and each outer bind wraps the previous one under index 2,
 * 4, 5 and then 6 before Registry.register receives the result.
 */
package unnamed;

public final class SerializationFactory implements ProcessorMarker {
   public static final SerializationFactory INSTANCE = new SerializationFactory();

   static {
      Class<PrimitiveType> innerType = PrimitiveType.class;
      Class<PrimitiveType> secondType = PrimitiveType.class;
      Class<PrimitiveType> thirdType = PrimitiveType.class;
      Class<PrimitiveType> fourthType = PrimitiveType.class;
      // This runs once, when the class is first initialized, for example on first access to
      // INSTANCE.
      Registry.register(Registry.bind(PrimitiveType.class,
            Registry.withIndex(Registry.bind(fourthType, Registry.withIndex(Registry.bind(thirdType, Registry.withIndex(Registry.bind(secondType, Registry.withIndex(Registry.bind(innerType, new ConverterFactory(1)), 2)), 4)), 5)), 6)));
   }

   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
