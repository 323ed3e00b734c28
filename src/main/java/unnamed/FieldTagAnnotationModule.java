package unnamed;

public final class FieldTagAnnotationModule implements ProcessorMarker {
  public static final FieldTagAnnotationModule INSTANCE = new FieldTagAnnotationModule();

  static {
    Class<FieldTagAnnotation> type = FieldTagAnnotation.class;
    AnnotationRegistry.register(
        AnnotationRegistry.bindFieldTag(
            FieldTagAnnotation.class,
            AnnotationRegistry.withFieldTagIndex(
                AnnotationRegistry.bindFieldTag(type, new FieldTagAnnotationImpl(1)), 2)));
  }

  /** No value is accepted: null fails after the context cast, anything else is the wrong type. */
  @Override
  public void encode(Object value, Object context) {
    if (value == null) {
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
