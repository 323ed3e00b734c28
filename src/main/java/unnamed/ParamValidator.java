/*
 * Exposes one shared instance of a two-argument processor. Loading the class builds a Registry
 * binding chain on ConfigOption, starting from a ProtobufAnnotation of 1 and adding indices 2 and
 * 3.
 */
package unnamed;

public final class ParamValidator implements ProcessorMarker {
    public static final ParamValidator INSTANCE = new ParamValidator();

    static {
    	Class<ConfigOption> optionClass = ConfigOption.class;
    	Class<ConfigOption> optionClass2 = ConfigOption.class;
    	Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(optionClass2, Registry.withIndex(Registry.bind(optionClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
    	if (obj == null) {
                EncoderContext encoderContext = (EncoderContext) obj2;
                throw null;
            }
            throw new ClassCastException();
	}
}
