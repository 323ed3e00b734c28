package unnamed;

import java.util.List;

/**
 * Script function with a fixed result per kind. The arguments and refreshable are never read.
 */
public final class ConstantFunction extends ScriptObject {
    public final int kind;

    public ConstantFunction(int kind, String name) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final JsValue execute(ExportTask refreshable, List list) {
        JsValue result;
        JsValue jsValue = JsValue.UNDEFINED;
        // Kind 0 and unknown kinds give UNDEFINED. Kinds 1 and 2 return this function, and kind 3
        // returns a new NumberValue built from 0.0.
        switch (this.kind) {
            case 0:
                return jsValue;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                result = new NumberValue(0.0d);
                return result;
            default:
                return jsValue;
        }
    }
}
