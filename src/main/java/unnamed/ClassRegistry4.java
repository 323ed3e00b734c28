/*
 * Singleton ProcessorMarker. When the class loads, its static initializer builds a ConfigOption
 * binding on a ProtobufAnnotation, wraps it in two more bindings with indices 2 and 3, and
 * registers the result with Registry.
 */
package unnamed;

public final class ClassRegistry4 implements ProcessorMarker {

    public final static ClassRegistry4 INSTANCE;

    static {
        INSTANCE = new ClassRegistry4();
        // The order of the nested calls sets the order of the indices: the innermost binding gets
        // none, the next gets 2 and the outermost gets 3.
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, (new ProtobufAnnotation(1))), 2)), 3)));
    }

    // always throws: a null value fails, any other value has the wrong type
    @Override
    public void accept(Object obj, Object obj2) {
            if(obj == null) {
                    ObjectEncoderContext context = (ObjectEncoderContext)obj2;
                    throw null;
            } else {
                    throw new ClassCastException();
            }
    }
}
