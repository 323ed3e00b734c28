package unnamed;

/**
 * Stateless; INSTANCE is the only one created here.
 */
public final class DeserializerRegistrar implements ProcessorMarker {
  public static final DeserializerRegistrar INSTANCE = new DeserializerRegistrar();

  // Runs the registration chain once when the class loads; the result is discarded.
  static {
    // Six bindMarker calls on Item2 are nested, with indices 2 to 6 wrapped around FieldTag(1);
    // the innermost call runs first.
    Registry.build(Registry.bind(Item2.class,
        Registry.withIndex(Registry.bind(Item2.class,
        Registry.withIndex(Registry.bind(Item2.class,
        Registry.withIndex(Registry.bind(Item2.class,
        Registry.withIndex(Registry.bind(Item2.class,
        Registry.withIndex(Registry.bind(Item2.class,
            new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
  }

  // Nothing is ever encoded here: null ends in a NullPointerException, anything else in a ClassCastException.
  @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext2 encoderContext = (EncoderContext2) context;
            // The cast runs first, so a non-EncoderContext2 context throws ClassCastException; otherwise this
            // throws NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
