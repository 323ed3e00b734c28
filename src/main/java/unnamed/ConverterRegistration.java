/*
 * Exposes one shared INSTANCE. Loading the class runs a chain of Registry calls that binds
 * ConfigOption, starting from ProtobufAnnotation(1) and adding indices 2, 3 and 4, then builds the
 * result without storing it. accept never returns normally.
 */
package unnamed;

public final class ConverterRegistration implements ProcessorMarker
{
	public static final ConverterRegistration INSTANCE;

	static
	{
		INSTANCE = new ConverterRegistration();
		final Registry step1 = Registry.bind(ConfigOption.class, new ProtobufAnnotation(1));
		final Registry step2 = Registry.withIndex(step1, 2);
		final Registry step3 = Registry.withIndex(Registry.bind(ConfigOption.class, step2), 3);
		Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, step3), 4)));
	}

	@Override
	public final void accept(final Object value, final Object context)
	{
		// No value of the encoded type is ever created, so anything non-null fails the cast
		if (value == null)
		{
			final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
			throw null;
		}
		throw new ClassCastException();
	}
}
