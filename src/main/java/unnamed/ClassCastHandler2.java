/*
 * A singleton handler whose accept always throws: ClassCastException for a non-null value, and a
 * NullPointerException from throw null for a null value. Class initialisation passes a FieldTag(1)
 * binding to Registry.build.
 */
package unnamed;

public final class ClassCastHandler2 implements ProcessorMarker {
   public static final ClassCastHandler2 INSTANCE = new ClassCastHandler2();

   static {
      Registry.build(Registry.bind(FieldTag.class, new FieldTag(1)));
   }

   @Override
   public final void accept(Object value, Object contextObject) {
      if(value == null) {
         ObjectEncoderContext context = (ObjectEncoderContext)contextObject;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
