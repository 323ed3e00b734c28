package unnamed;

/**
 * A lite protobuf message (see Delegate) whose class answers dynamicMethod by number alone; the
 * two-argument form passes the number on.
 */
public abstract class ControllerConfig extends Delegate {
    @Override
    public abstract Object dynamicMethod(int method);

    @Override
    public Object dynamicMethod(int method, Delegate arg) {
        return dynamicMethod(method);
    }
}
