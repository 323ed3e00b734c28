package unnamed;

public final class TagAnnotationModule implements ProcessorMarker {
  public static final TagAnnotationModule INSTANCE = new TagAnnotationModule();

  static {
    Class<ConfigOption> type = ConfigOption.class;
    // Runs once when the class first loads. INSTANCE already exists by then, since static
    // initializers run in source order.
    Registry.register(
        Registry.bind(
            ConfigOption.class,
            Registry.withIndex(
                Registry.bind(type, new ProtobufAnnotation(1)), 2)));
  }

  /** No value is accepted: null fails after the context cast, anything else is the wrong type. */
  @Override
  public void accept(Object value, Object context) {
    if (value == null) {
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
