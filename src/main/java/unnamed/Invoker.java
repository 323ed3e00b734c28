package unnamed;

import java.util.ArrayList;

/** A script value with named members: get a missing one gives UNDEFINED; set with null removes it. */
public interface Invoker {
    JsValue get(String name);

    void set(String name, JsValue value);

    boolean has(String name);

    /** Calls the member function name with arguments in scope. */
    JsValue call(String name, ExportTask scope, ArrayList arguments);

    /** Calls target's member function name in scope; a missing member or a non-function fails. */
    static JsValue invokeMember(Invoker target, StringValue name, ExportTask scope, ArrayList arguments) {
        String key = name.asString();
        if (!target.has(key)) {
            throw new IllegalArgumentException("Object has no function " + key);
        }
        JsValue member = target.get(key);
        if (!(member instanceof ScriptObject)) {
            throw new IllegalArgumentException(key + " is not a function");
        }
        return ((ScriptObject) member).execute(scope, arguments);
    }
}
