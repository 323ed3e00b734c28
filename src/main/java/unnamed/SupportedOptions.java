package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The cipher suites and protocol versions a TLS implementation supports, each by name. */
public final class SupportedOptions {
    public final Map<String, String> cipherSuiteMap = new LinkedHashMap<>();
    public final Map<String, String> protocolMap = new LinkedHashMap<>();

    public SupportedOptions(String[] cipherSuites, String[] protocols) {
        for (String suite : cipherSuites) {
            cipherSuiteMap.put(suite, suite);
        }
        for (String protocol : protocols) {
            protocolMap.put(protocol, protocol);
        }
    }
}
