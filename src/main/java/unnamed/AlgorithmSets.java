package unnamed;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.security.Key;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SNIHostName;

/** Conversions between the platform's TLS parameter types and this app's. */
public final class AlgorithmSets {
    /** Platform constraints that permit every algorithm and key. */
    public static final AlgorithmConstraints DEFAULT_CONSTRAINTS = new AlgorithmConstraints() {
        @Override
        public boolean permits(Set<CryptoPrimitive> primitives, String algorithm, AlgorithmParameters parameters) {
            return true;
        }

        @Override
        public boolean permits(Set<CryptoPrimitive> primitives, Key key) {
            return true;
        }

        @Override
        public boolean permits(Set<CryptoPrimitive> primitives, String algorithm, Key key, AlgorithmParameters parameters) {
            return true;
        }
    };

    private AlgorithmSets() {
    }

    /** The platform primitives as this app's kinds, matched by name. */
    public static Set<PrimitiveKind> toProviderPrimitives(Set primitives) {
        Set<PrimitiveKind> result = EnumSet.noneOf(PrimitiveKind.class);
        for (Object primitive : primitives) {
            result.add(PrimitiveKind.valueOf(((CryptoPrimitive) primitive).name()));
        }
        return result;
    }

    /** A copy of a collection returned by a platform getter. */
    public static List toList(Object collection) {
        return new ArrayList((Collection) collection);
    }

    /** Server names as strings: a host name gives its ASCII form, anything else its toString. */
    public static List<String> toStringList(Object collection) {
        List<String> result = new ArrayList<>();
        for (Object name : (Collection) collection) {
            result.add(name instanceof SNIHostName ? ((SNIHostName) name).getAsciiName() : String.valueOf(name));
        }
        return result;
    }
}
