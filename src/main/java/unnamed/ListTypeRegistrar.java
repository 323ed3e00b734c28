package unnamed;

public final class ListTypeRegistrar implements ProcessorMarker {
   public static final ListTypeRegistrar INSTANCE = new ListTypeRegistrar();

   public ListTypeRegistrar() {
   }

   static {
      // Runs once, when the class is first loaded.
      Registry.build(Registry.bind(Marker2.class, new Factory(1)));
   }

   @Override
   public final void accept(Object obj, Object obj2) {
      // Only a null value is accepted; any other value is rejected.
      if (obj == null) {
         EncodingContext encodingContext = (EncodingContext)obj2;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
