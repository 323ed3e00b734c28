package unnamed;

/**
 * Processor that supports no value: a null value fails on the target cast,
 * any other value with a ClassCastException.
 */
public final class TypeCheckConsumer implements ProcessorMarker {
  public static final TypeCheckConsumer INSTANCE = new TypeCheckConsumer();

  static {
    Class<Marker2> seed = Marker2.class;
    Class<Marker2> modelClass = Marker2.class;
    // Registration runs once, when the class is first initialized.
    Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(modelClass, Registry.withIndex(Registry.bind(seed, new Factory(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object value, Object target) {
    // A null value casts the target first, so a target of another type throws ClassCastException
    // before throw null raises NullPointerException.
    if (value == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) target;
      throw null;
    }
    throw new ClassCastException();
  }
}
