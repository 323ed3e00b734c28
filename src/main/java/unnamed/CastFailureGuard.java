/*
 * Every call of accept ends in an exception. Loading the class also registers a nested Marker2
 * binding built from Factory(1) through Registry.
 */
package unnamed;

public final class CastFailureGuard implements ProcessorMarker {

  public static final CastFailureGuard INSTANCE = new CastFailureGuard();

  @Override
  public final void accept(Object target, Object argHolder) {
    // A null target first casts argHolder to ObjectEncoderContext, then throw null raises
    // NullPointerException.
    if (target == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) argHolder;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)), 4)));
  }
}
