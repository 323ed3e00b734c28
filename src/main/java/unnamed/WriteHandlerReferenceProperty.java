/*
 * Shared property-reference object named writeHandlerReference; transform casts its argument to
 * WriteHandlerHolder and returns that holder's write handler.
 */
package unnamed;

public final class WriteHandlerReferenceProperty extends AbstractBridgeFunction {

    /**
     * The second argument is the JVM signature of the getter, which returns a
     * CancellableContinuation.
     */
    public static final WriteHandlerReferenceProperty INSTANCE = new WriteHandlerReferenceProperty("writeHandlerReference", "getWriteHandlerReference()Lkotlinx/coroutines/CancellableContinuation;");

    public WriteHandlerReferenceProperty(String name, String signature) {
        super(name, signature);
    }

    @Override // unnamed.AbstractBridgeFunction
    public final Object transform(Object obj) {
        return WriteHandlerHolder.getWriteHandler((WriteHandlerHolder) obj);
    }
}
