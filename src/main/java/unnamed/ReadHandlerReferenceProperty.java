/*
 * Singleton property reference that reads readHandlerReference from a WriteHandlerHolder receiver.
 * It passes the property name and its JVM getter signature to AbstractBridgeFunction.
 */
package unnamed;

public final class ReadHandlerReferenceProperty extends AbstractBridgeFunction {
   public static final ReadHandlerReferenceProperty INSTANCE = new ReadHandlerReferenceProperty("readHandlerReference", "getReadHandlerReference()Lkotlinx/coroutines/CancellableContinuation;");

   @Override
   public final Object transform(Object receiver) {
      return WriteHandlerHolder.getReadHandlerReference((WriteHandlerHolder)receiver);
   }

   public ReadHandlerReferenceProperty(String name, String signature) {
      super(name, signature);
   }
}
