package unnamed;

/** A message whose dynamicMethod takes only the method number (no argument message). */
public abstract class GeneratedMessageLite extends Delegate {
    @Override
    public abstract Object dynamicMethod(int method);

    @Override
    public Object dynamicMethod(int method, Delegate arg) {
        return dynamicMethod(method);
    }

    /** A new builder over this message's default instance (method 5). */
    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5);
    }
}
