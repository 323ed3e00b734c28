package unnamed;

/**
 * Stateless; INSTANCE is the only one created here.
 */
public final class SerializerRegistrar implements ProcessorMarker {
  public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

  // Runs the registration chain once when the class loads; the result is discarded.
  static {
    Registry.register(Registry.bind(Marker2.class,
        Registry.withIndex(
            Registry.bind(Marker2.class, new Factory(1)), 2)));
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
