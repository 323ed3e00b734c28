/*
 * Encoder with one shared INSTANCE whose accept never writes anything and never returns normally.
 */
package unnamed;

public final class EmptyEncoder implements ProcessorMarker {
    public static final EmptyEncoder INSTANCE = new EmptyEncoder();

    static {
        // Five nested binds, numbered 1 to 5 under ConfigOption, sealed once when the class
        // loads.
        Registry.build(Registry.bind(ConfigOption.class, Registry.wrap(Registry.bind(ConfigOption.class, Registry.wrap(Registry.bind(ConfigOption.class, Registry.wrap(Registry.bind(ConfigOption.class, Registry.wrap(Registry.bind(ConfigOption.class, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // A null value raises NullPointerException via throw null, and any other value raises
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) target;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
