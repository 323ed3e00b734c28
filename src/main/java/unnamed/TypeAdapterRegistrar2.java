/*
 * Singleton whose class initializer builds a Registry entry for Marker2. accept throws in every
 * case: NullPointerException through throw null when obj is null, and ClassCastException for any
 * other value.
 */
package unnamed;

public final class TypeAdapterRegistrar2 implements ProcessorMarker {
   public static final TypeAdapterRegistrar2 INSTANCE = new TypeAdapterRegistrar2();

   public TypeAdapterRegistrar2() {
   }

   static {
      // Binds Marker2 to Factory(1), gives that binding index 2, binds Marker2 again to the
      // result, then builds the whole binding.
      Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)));
   }

   @Override
   public final void accept(Object obj, Object context) {
      // Only a null value is accepted; any other value is rejected.
      if (obj == null) {
         EncodingContext encodingContext = (EncodingContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
