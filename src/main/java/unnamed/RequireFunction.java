/*
 * Evaluates its single argument to a module name and returns the cached script object for that
 * name if there is one. Otherwise it calls the registry's factory for the name. Results that are
 * ScriptObjects are cached per name, so later calls return the same instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

// Built-in require(): resolves registered API modules by name and caches script objects.
public final class RequireFunction extends ScriptObject {
    public final ApiRegistry apiRegistry;
    public final HashMap<String, ScriptObject> cache = new HashMap<>();

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final JsValue execute(ExportTask exportContext, List args) {
        ArgumentChecker.checkArgCount("require", 1, args);
        // The argument is evaluated before use, so any expression works, not only a literal, and
        // its value is converted to a string.
        String moduleName = ((JsEvaluator) exportContext.evaluator)
                .evaluate(exportContext, (JsValue) args.get(0))
                .asString();

        if (cache.containsKey(moduleName)) {
            return cache.get(moduleName);
        }

        HashMap factories = apiRegistry.factories;
        JsValue module;
        if (factories.containsKey(moduleName)) {
            Callable factory = (Callable) factories.get(moduleName);
            try {
                module = (JsValue) factory.call();
            } catch (Exception e) {
                ScriptLog.warn("Failed to create API implementation: ".concat(String.valueOf(moduleName)));
                // If the factory throws, a warning is logged, null is returned and nothing is
                // cached, so a later call tries the factory again.
                return null;
            }
        } else {
            // A name with no registered factory gives UNDEFINED rather than an error.
            module = JsValue.UNDEFINED;
        }

        // Only ScriptObject results are cached; UNDEFINED and other values are produced again on
        // each call.
        if (module instanceof ScriptObject) {
            cache.put(moduleName, (ScriptObject) module);
        }
        return module;
    }
}
