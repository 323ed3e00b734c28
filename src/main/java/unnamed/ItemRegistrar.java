/*
 * Registers a nested descriptor chain for Item2 with the Registry when the class initializes;
 * instance is its singleton.
 */
package unnamed;

public final class ItemRegistrar implements ProcessorMarker {
  public static final ItemRegistrar instance = new ItemRegistrar();

  @Override
  public final void accept(Object any, Object context) {
    if (any == null) {
      final ObjectEncoderContext context_ = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }

  // Registers the nested encoding descriptors for Item2.
  static {
    // ConverterFactory(1) is bound to Item2, wrapped with index 2, bound again, then registered.
    Registry.register(
        Registry.bind(
            Item2.class,
            Registry.withIndex(
                Registry.bind(Item2.class, new ConverterFactory(1)),
                2)));
  }
}
