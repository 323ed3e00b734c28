/*
 * Singleton whose static initializer, run at class load, registers a nested chain of Item2
 * bindings with Registry.
 */
package unnamed;

public final class MemberInjector implements ProcessorMarker {
	public static final MemberInjector INSTANCE = new MemberInjector();

	static {
		Class<Item2> innerType = Item2.class;
		Class<Item2> outerType = Item2.class;
		// The innermost binding wraps ConverterFactory(1), and each outer bind adds an index,
		// first 2 and then 3.
		Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(outerType, Registry.withIndex(Registry.bind(innerType, new ConverterFactory(1)), 2)), 3)));
	}

	// Always fails: a null value throws NullPointerException, any other value ClassCastException.
	@Override
	public final void accept(Object obj, Object obj2) {
		if (obj == null) {
			EncodingContext context = (EncodingContext) obj2;
			throw null;
		}
		throw new ClassCastException();
	}
}
