package unnamed;

import java.lang.reflect.Type;

/** Renders functions and lambdas as text for their toString; Reflection holds the one in use. */
public class ToStringFormatter {
    private static final String FUNCTIONS_PACKAGE = "kotlin.jvm.functions.";

    /**
     * The lambda's function type as text, e.g. "Function1<String, Integer>", or its class name
     * when it implements no interface.
     */
    public static String renderLambda(Object lambda) {
        Type[] interfaces = lambda.getClass().getGenericInterfaces();
        if (interfaces.length == 0) {
            return lambda.getClass().getName();
        }
        String text = interfaces[0].getTypeName();
        return text.startsWith(FUNCTIONS_PACKAGE) ? text.substring(FUNCTIONS_PACKAGE.length()) : text;
    }
}
