/*
 * Maps each Proxy.Type ordinal to a case number: 1 for DIRECT and 2 for HTTP, with 0 for any other
 * type. The NoSuchFieldError catches skip a constant that is missing at run time.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeMap {
    // Ordinal lookup table used when switching over Proxy.Type.
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        try {
            ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
