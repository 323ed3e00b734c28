package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The cipher suites the TLS code offers, by standard name, with their algorithm parts.
 */
public final class CipherSuiteTable {
    /** Suite name to its CipherSuiteInfo. */
    public static final Map suites;

    static {
        Map<String, CipherSuiteInfo> table = new HashMap<>();
        add(table, "TLS_AES_128_GCM_SHA256", 0x1301);
        add(table, "TLS_AES_256_GCM_SHA384", 0x1302);
        add(table, "TLS_CHACHA20_POLY1305_SHA256", 0x1303);
        add(table, "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256", 0xC02B);
        add(table, "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", 0xC02C);
        add(table, "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", 0xC02F);
        add(table, "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", 0xC030);
        add(table, "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256", 0xCCA9);
        add(table, "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256", 0xCCA8);
        add(table, "TLS_EMPTY_RENEGOTIATION_INFO_SCSV", 0x00FF);
        add(table, "TLS_FALLBACK_SCSV", 0x5600);
        suites = Collections.unmodifiableMap(table);
    }

    private CipherSuiteTable() {
    }

    /**
     * Splits "TLS_kx_WITH_cipher_mac" (or TLS 1.3's "TLS_cipher_mac", which has no key exchange
     * part) into its key exchange, cipher and hash names.
     */
    private static void add(Map<String, CipherSuiteInfo> table, String name, int id) {
        String body = name.substring("TLS_".length());
        int with = body.indexOf("_WITH_");
        String keyExchange = with < 0 ? null : body.substring(0, with);
        String rest = with < 0 ? body : body.substring(with + "_WITH_".length());
        int lastUnderscore = rest.lastIndexOf('_');
        String cipher = lastUnderscore < 0 ? rest : rest.substring(0, lastUnderscore);
        String hash = lastUnderscore < 0 ? null : rest.substring(lastUnderscore + 1);
        Set<String> strict = new HashSet<>();
        if (keyExchange != null) {
            strict.add(keyExchange);
        }
        strict.add(cipher);
        if (hash != null) {
            strict.add(hash);
            // AEAD suites name the hash of their PRF, which is also the HMAC in use.
            strict.add("Hmac" + hash);
        }
        BaseCipherSuiteSet.addHashAliases(strict);
        Set<String> compatible = new HashSet<>(strict);
        if (keyExchange != null) {
            for (String part : keyExchange.split("_")) {
                compatible.add(part);
            }
        }
        table.put(name, new CipherSuiteInfo(name, id, Collections.unmodifiableSet(strict), Collections.unmodifiableSet(compatible)));
    }
}
