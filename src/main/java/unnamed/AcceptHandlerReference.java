/*
 * Singleton bridge function. The superclass receives a name and a method descriptor, and transform
 * casts its argument to WriteHandlerHolder and returns that holder's accept handler.
 */
package unnamed;

public final class AcceptHandlerReference extends AbstractBridgeFunction {
    public static final AcceptHandlerReference ACCEPT_HANDLER_REFERENCE = new AcceptHandlerReference("acceptHandlerReference", "getAcceptHandlerReference()Lkotlinx/coroutines/CancellableContinuation;");

    public AcceptHandlerReference(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final Object transform(Object obj) {
        return WriteHandlerHolder.getAcceptHandler((WriteHandlerHolder) obj);
    }
}
