package unnamed;

/**
 * Singleton. Loading the class builds a ConfigOption converter chain tagged 1 through 4, in that
 * order.
 */
public final class ConverterRegistration implements ProcessorMarker
{
	public static final ConverterRegistration INSTANCE;

	static
	{
		INSTANCE = new ConverterRegistration();
		final Converter step1 = DefaultConverter.forClass(ConfigOption.class, new ProtobufAnnotation(1));
		final Converter step2 = DefaultConverter.withTag(step1, 2);
		final Converter step3 = DefaultConverter.withTag(DefaultConverter.forClass(ConfigOption.class, step2), 3);
		DefaultConverter.build(DefaultConverter.forClass(ConfigOption.class, DefaultConverter.withTag(DefaultConverter.forClass(ConfigOption.class, step3), 4)));
	}

	@Override
	public final void encode(final Object value, final Object context)
	{
		// No value of the encoded type is ever created, so anything non-null fails the cast
		if (value == null)
		{
			// A context that is not an ObjectEncoderContext fails this cast first. Otherwise throw
			// null raises NullPointerException.
			final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
			throw null;
		}
		throw new ClassCastException();
	}
}
