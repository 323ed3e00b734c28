/*
 * Looks up SSLEngine methods by name once, at class load, and keeps two Method references plus a
 * flag for whether getApplicationProtocol exists.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Resolved reflective references to {@code javax.net.ssl.SSLEngine} methods.
 */
public abstract class SslMethods {

    public static final Method getHandshakeSessionMethod;

    public static final Method getSslParametersMethod;

    public static final boolean supportsApplicationProtocol;

    static {
        // The methods array is fetched once and searched for each name.
        Method[] methods = ClassLookup.methodsOf("javax.net.ssl.SSLEngine");
        getHandshakeSessionMethod = ClassLookup.findMethod(methods, "getHandshakeSession");
        getSslParametersMethod = ClassLookup.findMethod(methods, "getSSLParameters");
        // Only the presence of the method is recorded; absence is shown by findMethod returning
        // null.
        supportsApplicationProtocol = ClassLookup.findMethod(methods, "getApplicationProtocol") != null;
    }
}
