package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * A value of the app's small script language: undefined, a string, a number, or an object or
 * function. Values are immutable unless they say otherwise, so copy and resolve give
 * the value itself.
 */
public interface JsValue {
    /** The value of what was never set. */
    JsValue UNDEFINED = new JsValue() {
        @Override
        public String asString() {
            return "undefined";
        }

        @Override
        public Boolean asBoolean() {
            return Boolean.FALSE;
        }

        @Override
        public String toString() {
            return "undefined";
        }
    };

    default JsValue copy() {
        return this;
    }

    /** The value this stands for. */
    default JsValue resolve() {
        return this;
    }

    default String asString() {
        return String.valueOf(this);
    }

    /** The text of the value (as asString). */
    default String stringValue() {
        return asString();
    }

    default Double asNumber() {
        return Double.NaN;
    }

    default Boolean asBoolean() {
        return Boolean.TRUE;
    }

    /** The name of a named object or function; null for plain values. */
    default String getName() {
        return null;
    }

    /** The names of the value's own properties, as StringValues. */
    default Iterator keys() {
        return Collections.emptyIterator();
    }
}
