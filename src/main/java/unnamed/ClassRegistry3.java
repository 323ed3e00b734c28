/*
 * Holds a singleton whose class setup builds a registry of four nested Marker2 bindings, with
 * Factory(1) at the innermost level.
 */
package unnamed;

public final class ClassRegistry3 implements ProcessorMarker {
   public static final ClassRegistry3 INSTANCE = new ClassRegistry3();

   static {
      // Bindings nest from the inside out: each outer bind wraps the previous result tagged with
      // the next index, 2, 3 and then 4.
      Registry.build(
            Registry.bind(Marker2.class,
                  Registry.withIndex(
                        Registry.bind(Marker2.class,
                              Registry.withIndex(
                                    Registry.bind(Marker2.class,
                                          Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)),
                                    3)),
                        4)));
   }

   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         ObjectEncoderContext context = (ObjectEncoderContext) target;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
