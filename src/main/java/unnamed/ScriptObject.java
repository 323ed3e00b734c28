/*
 * Gives named script objects a property map plus fixed conversions: always true as a boolean, NaN
 * as a number. Equality and hashing use the name only, so two objects with the same name are equal
 * whatever their properties. Subclasses supply execute.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// Base for named script objects that keep their own property map.
public abstract class ScriptObject implements JsValue, Invoker {
    public final HashMap properties = new HashMap<>();
    public final String name;

    public ScriptObject(String name) {
        this.name = name;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public abstract JsValue execute(ExportTask scope, List arguments);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScriptObject)) return false;
        ScriptObject jsObject = (ScriptObject) other;
        // A null name is equal only to the same instance.
        if (this.name != null) {
            return this.name.equals(jsObject.name);
        }
        return false;
    }

    @Override
    public final JsValue get(String name) {
        // A missing key yields JsValue.UNDEFINED, never null.
        if (this.properties.containsKey(name)) {
            return (JsValue) this.properties.get(name);
        }
        return JsValue.UNDEFINED;
    }

    @Override
    public final void set(String name, JsValue value) {
        // Setting null removes the key, so has() returns false afterwards.
        if (value == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, value);
        }
    }

    @Override
    public final int hashCode() {
        if (this.name != null) {
            return this.name.hashCode();
        }
        return 0;
    }

    @Override
    public final Iterator keys() {
        return new MappingStringIterator(this.properties.keySet().iterator());
    }

    @Override
    public final boolean has(String name) {
        return this.properties.containsKey(name);
    }

    @Override
    public final JsValue call(String name, ExportTask scope, ArrayList arguments) {
        // "toString" is answered directly with the name; any other member goes to
        // Invoker.invokeMember.
        if ("toString".equals(name)) {
            return new StringValue(this.name);
        }
        return Invoker.invokeMember(this, new StringValue(name), scope, arguments);
    }

    @Override
    public JsValue resolve() {
        return this;
    }
}
