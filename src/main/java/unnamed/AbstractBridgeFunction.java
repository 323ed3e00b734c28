/*
 * Adapts a one-argument callback to a property-style function: invoke hands its argument straight
 * to the subclass's transform, and toFunctionType touches the reflection factory and then returns
 * this same object.
 */
package unnamed;

public abstract class AbstractBridgeFunction extends PropertyBase implements PropertyAccessor, ResultCallback9 {
    public AbstractBridgeFunction(String name, String signature) {
        super(ValueKinds.DEFAULT, BridgeOwner.class, name, signature, 0);
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        return transform(obj);
    }

    public abstract Object transform(Object obj);

    @Override // unnamed.PropertyBase
    public final FunctionType toFunctionType() {
        Reflection.factory.getClass();
        return this;
    }
}
