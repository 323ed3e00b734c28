/*
 * Looks up SSLSocket methods by reflection once, when the class is first loaded. A method that is
 * not found leaves its field null, so callers must null-check getHandshakeSessionMethod and
 * getSslParametersMethod. hasApplicationProtocol records whether getApplicationProtocol exists.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SslReflection {
    public static final AtomicInteger counter = new AtomicInteger();
    public static final Method getHandshakeSessionMethod;
    public static final Method getSslParametersMethod;
    public static final boolean hasApplicationProtocol;

    static {
        Method[] methods = ClassLookup.methodsOf("javax.net.ssl.SSLSocket");
        getHandshakeSessionMethod = ClassLookup.findMethod(methods, "getHandshakeSession");
        getSslParametersMethod = ClassLookup.findMethod(methods, "getSSLParameters");
        hasApplicationProtocol = ClassLookup.findMethod(methods, "getApplicationProtocol") != null;
    }
}
