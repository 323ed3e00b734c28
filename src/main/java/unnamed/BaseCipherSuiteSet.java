package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Splits an algorithm name into the algorithm names it is made of, so a constraint on any part
 * matches the whole: "SHA256withRSA" gives SHA256, SHA-256 and RSA; "AES/GCM/NoPadding" gives AES,
 * GCM and NoPadding.
 */
public class BaseCipherSuiteSet {
    public Set getCipherSuites(String algorithm) {
        Set<String> parts = new HashSet<>();
        if (algorithm == null || algorithm.isEmpty()) {
            return parts;
        }
        for (String transformPart : algorithm.split("/")) {
            for (String part : transformPart.split("(?i)with|and")) {
                part = part.trim();
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        addHashAliases(parts);
        return parts;
    }

    /** Adds the other spelling of each SHA hash name present (SHA256 and SHA-256, SHA1 and SHA-1). */
    public static void addHashAliases(Set<String> parts) {
        String[][] pairs = {{"SHA1", "SHA-1"}, {"SHA224", "SHA-224"}, {"SHA256", "SHA-256"}, {"SHA384", "SHA-384"}, {"SHA512", "SHA-512"}};
        Set<String> upper = new HashSet<>();
        for (String part : parts) {
            upper.add(part.toUpperCase(Locale.ROOT));
        }
        for (String[] pair : pairs) {
            if (upper.contains(pair[0]) || upper.contains(pair[1])) {
                parts.add(pair[0]);
                parts.add(pair[1]);
            }
        }
    }
}
