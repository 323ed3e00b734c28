/*
 * Registers one nested descriptor chain for ConfigOption with the Registry when the class
 * initializes; instance is its singleton.
 */
package unnamed;

public final class ConfigOptionRegistrar implements ProcessorMarker {
  public static final ConfigOptionRegistrar instance = new ConfigOptionRegistrar();

  @Override
  public final void accept(Object any, Object context) {
    if (any == null) {
      final ObjectEncoderContext context_ = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }

  // Registers the nested encoding descriptors for ConfigOption.
  static {
    // Built inside out: ProtobufAnnotation(1) bound to ConfigOption, wrapped with index 2, bound
    // again, wrapped with index 3, bound again, then registered once.
    Registry.register(
        Registry.bind(
            ConfigOption.class,
            Registry.withIndex(
                Registry.bind(
                    ConfigOption.class,
                    Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)),
                3)));
  }
}
