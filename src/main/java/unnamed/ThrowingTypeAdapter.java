package unnamed;

public final class ThrowingTypeAdapter implements ProcessorMarker {
   public static final ThrowingTypeAdapter INSTANCE = new ThrowingTypeAdapter();

   static {
      Class<Item> itemClass = Item.class;
      // This runs once, when the class is first loaded.
      TypeBindings.seal(TypeBindings.bind(Item.class, TypeBindings.indexed(TypeBindings.bind(itemClass, new ConverterFactory(1)), 2)));
   }

   @Override
   public final void write(Object value, Object target) {
      if (value == null) {
         qj3 context = (qj3)target;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
