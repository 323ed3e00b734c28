/*
 * Converts TLS settings among three forms: a ConnectionSpecBuilder, an SslConfig and a JDK
 * SSLParameters. Cipher suites, protocols and the client-auth flags go through SSLParameters' own
 * methods. Every other SSLParameters attribute goes through a reflective Method handle resolved
 * once at class load. readConfig and applyConfig move data between builder and SslConfig;
 * toSslParameters writes a builder into SSLParameters through invokeSetter. fromSslParameters and
 * copyFromSslParameters read SSLParameters back into a config or a builder. Validation failures
 * are logged through Logger2 instead of thrown.
 */
package unnamed;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLParameters;

public abstract class SslParamsConverter {

    /**
     * Every use below tests its handle for null first, so an accessor the platform lacks is left
     * out of the conversion instead of causing a failure.
     */
    public static final Method getAlgorithmConstraintsMethod;
    public static final Method setAlgorithmConstraintsMethod;
    public static final Method getApplicationProtocolsMethod;
    public static final Method setApplicationProtocolsMethod;
    public static final Method getEnableRetransmissionsMethod;
    public static final Method setEnableRetransmissionsMethod;
    public static final Method getEndpointIdentificationAlgorithmMethod;
    public static final Method setEndpointIdentificationAlgorithmMethod;
    public static final Method getMaximumPacketSizeMethod;
    public static final Method setMaximumPacketSizeMethod;
    public static final Method getNamedGroupsMethod;
    public static final Method setNamedGroupsMethod;
    public static final Method getServerNamesMethod;
    public static final Method setServerNamesMethod;
    public static final Method getSignatureSchemesMethod;
    public static final Method setSignatureSchemesMethod;
    public static final Method getSNIMatchersMethod;
    public static final Method setSNIMatchersMethod;
    public static final Method getUseCipherSuitesOrderMethod;
    public static final Method setUseCipherSuitesOrderMethod;

    // ── Static initialiser ──
    // Looks up the optional SSLParameters accessors by name; missing ones stay null.
    static {
        // The accessor list is fetched once here, and each findMethod call below picks its handle
        // from that same array.
        Method[] m = ClassLookup.methodsOf("javax.net.ssl.SSLParameters");
        getAlgorithmConstraintsMethod = ClassLookup.findMethod(m, "getAlgorithmConstraints");
        setAlgorithmConstraintsMethod = ClassLookup.findMethod(m, "setAlgorithmConstraints");
        getApplicationProtocolsMethod = ClassLookup.findMethod(m, "getApplicationProtocols");
        setApplicationProtocolsMethod = ClassLookup.findMethod(m, "setApplicationProtocols");
        getEnableRetransmissionsMethod = ClassLookup.findMethod(m, "getEnableRetransmissions");
        setEnableRetransmissionsMethod = ClassLookup.findMethod(m, "setEnableRetransmissions");
        getEndpointIdentificationAlgorithmMethod =
                ClassLookup.findMethod(m, "getEndpointIdentificationAlgorithm");
        setEndpointIdentificationAlgorithmMethod =
                ClassLookup.findMethod(m, "setEndpointIdentificationAlgorithm");
        getMaximumPacketSizeMethod = ClassLookup.findMethod(m, "getMaximumPacketSize");
        setMaximumPacketSizeMethod = ClassLookup.findMethod(m, "setMaximumPacketSize");
        getNamedGroupsMethod = ClassLookup.findMethod(m, "getNamedGroups");
        setNamedGroupsMethod = ClassLookup.findMethod(m, "setNamedGroups");
        getServerNamesMethod = ClassLookup.findMethod(m, "getServerNames");
        setServerNamesMethod = ClassLookup.findMethod(m, "setServerNames");
        getSignatureSchemesMethod = ClassLookup.findMethod(m, "getSignatureSchemes");
        setSignatureSchemesMethod = ClassLookup.findMethod(m, "setSignatureSchemes");
        getSNIMatchersMethod = ClassLookup.findMethod(m, "getSNIMatchers");
        setSNIMatchersMethod = ClassLookup.findMethod(m, "setSNIMatchers");
        getUseCipherSuitesOrderMethod = ClassLookup.findMethod(m, "getUseCipherSuitesOrder");
        setUseCipherSuitesOrderMethod = ClassLookup.findMethod(m, "setUseCipherSuitesOrder");
    }

    /**
     * Reads all configuration attributes from a {@link ConnectionSpecBuilder}
     * into a new {@link SslConfig}.
     *
     * @param builder the configuration to read from
     * @return a new SslConfig, or {@code null} if validation fails
     */
    public static SslConfig readConfig(ConnectionSpecBuilder builder) {
        // Cipher suites and protocols go straight into the constructor and the rest is filled in
        // field by field below, so any later null return throws away everything set so far.
        SslConfig config = new SslConfig(
                builder.getCipherSuites(),
                builder.getProtocols()
        );

        // Client-auth flags are mutually exclusive
        if (builder.cleartext) {
            // With cleartext set, need wins and want is forced off; otherwise want follows
            // builder.tls. Example: cleartext=true and tls=true give need=true, want=false.
            config.needClientAuth = true;
            config.wantClientAuth = false;
        } else {
            config.wantClientAuth = builder.tls;
            config.needClientAuth = false;
        }

        // These fields map one to one: alias to endpointIdentificationAlgorithm, policy to
        // algorithmConstraints, cipherSuiteList to the server names and tlsVersionList to the SNI
        // matchers, the last two passed through toUnmodifiableList.
        config.endpointIdentificationAlgorithm = builder.alias;
        config.algorithmConstraints = builder.policy;
        config.setServerNames(ConnectionSpecBuilder.toUnmodifiableList(builder.cipherSuiteList));
        config.setSniMatchers(ConnectionSpecBuilder.toUnmodifiableList(builder.tlsVersionList));
        // fallback becomes useCipherSuitesOrder and tlsExtensions becomes enableRetransmissions;
        // tlsVersions is cloned, so the config's application-protocol array is a separate array
        // from the builder's.
        config.useCipherSuitesOrder = builder.fallback;
        config.setApplicationProtocols(builder.tlsVersions.clone());
        config.enableRetransmissions = builder.tlsExtensions;

        // minVersion is stored as the maximum packet size and must be at least 0; a negative value
        // such as -1 skips every array below and reaches the else branch, which logs and returns
        // null.
        int minV = builder.minVersion;
        if (minV >= 0) {
            config.maximumPacketSize = minV;
            // Signature schemes and named groups are stored without an entry check; only the
            // certificate schemes and early key shares below are scanned.
            config.setSignatureSchemes(ArrayUtil.copyArray(builder.cipherSuiteNames));

            String[] certNames = ArrayUtil.copyArray(builder.tlsVersionNames);
            String[] certNameCopy;
            // When copyArray yields null, signatureSchemesCert is set to null and no scan runs; an
            // empty array passes the scan with nothing to check.
            if (certNames != null) {
                certNameCopy = ArrayUtil.copyArray(certNames);

                // Verify no elements are null or empty
                String[] checked = certNameCopy;
                int len = checked.length;
                // The first null or empty entry logs an error and ends readConfig with null; for
                // example {"a", ""} fails at index 1.
                for (int idx = 0; idx < len; idx++) {
                    String entry = checked[idx];
                    if (ArrayUtil.isNullOrEmpty(entry)) {
                        Logger2.error(
                                "'signatureSchemesCert' entries cannot be null or empty strings"
                        );
                        return null;
                    }
                }
            } else {
                certNameCopy = null;
            }
            config.signatureSchemesCert = certNameCopy;

            config.setNamedGroups(
                    ArrayUtil.copyArray(builder.alpnProtocols)
            );

            // Early key shares get the same null-or-empty scan plus a duplicate check, both done
            // in one pass over the array.
            String[] keyShares = ArrayUtil.copyArray(builder.extraHeaders);
            String[] keySharesCopy;
            if (keyShares != null) {
                keySharesCopy = ArrayUtil.copyArray(keyShares);

                // Verify no duplicates or null/empty entries
                HashSet<String> seen = new HashSet<>();
                String[] checked = keySharesCopy;
                int len = checked.length;
                for (int idx = 0; idx < len; idx++) {
                    String entry = checked[idx];
                    if (ArrayUtil.isNullOrEmpty(entry)) {
                        Logger2.error(
                                "'earlyKeyShares' entries cannot be null or empty strings"
                        );
                        return null;
                    }
                    if (!seen.add(entry)) {
                        Logger2.error(
                                HashUtils.concat("'earlyKeyShares' contains duplicate entry: ", entry)
                        );
                        return null;
                    }
                }
            } else {
                keySharesCopy = null;
            }
            config.earlyKeyShares = keySharesCopy;
        } else {
            Logger2.error("The maximum packet size cannot be negative");
            return null;
        }

        return config;
    }

    /**
     * Builds an {@link SSLParameters} from the given configuration, setting
     * the optional attributes only where the platform supports them.
     *
     * @param builder the configuration to convert
     * @return the equivalent SSLParameters
     */
    public static SSLParameters toSslParameters(ConnectionSpecBuilder builder) {
        SSLParameters params = new SSLParameters(
                builder.getCipherSuites(),
                builder.getProtocols()
        );

        // SSLParameters clears want when need is set and clears need when want is set, so one call
        // per branch leaves at most one flag on.
        if (builder.cleartext) {
            params.setNeedClientAuth(true);
        } else {
            params.setWantClientAuth(builder.tls);
        }

        // Each optional attribute below is written only if its setter handle was found; a missing
        // handle leaves that SSLParameters field at its default.
        Method m = setAlgorithmConstraintsMethod;
        if (m != null) {
            Object value;
            AlgorithmChecker policy = builder.policy;
            // NONE is tested by identity before anything else, so it maps to
            // AlgorithmSets.DEFAULT_CONSTRAINTS whatever its type. A null policy is passed as
            // null. A ConstraintsAdapter is unwrapped to the AlgorithmConstraints it carries. Any
            // other checker is wrapped in AlgorithmConstraintsDelegate, the type the readers below
            // unwrap again.
            if (SslConstants.NONE == policy) {
                value = AlgorithmSets.DEFAULT_CONSTRAINTS;
            } else if (policy == null) {
                value = null;
            } else if (policy instanceof ConstraintsAdapter adapter) {
                value = adapter.constraints;
            } else {
                value = new AlgorithmConstraintsDelegate(policy);
            }
            invokeSetter(params, m, value);
        }

        m = setEndpointIdentificationAlgorithmMethod;
        if (m != null) {
            invokeSetter(params, m, builder.alias);
        }

        // Server names are set only when the converted list is non-null, so a null list keeps the
        // platform default; an empty one is set as an empty list.
        m = setServerNamesMethod;
        if (m != null) {
            Collection<TypedValue> cipherList =
                    (Collection<TypedValue>) ConnectionSpecBuilder.toUnmodifiableList(builder.cipherSuiteList);
            if (cipherList != null) {
                Object value;
                if (cipherList.isEmpty()) {
                    value = Collections.emptyList();
                } else {
                    ArrayList<SNIServerName> serverNames =
                            new ArrayList<>(cipherList.size());
                    for (TypedValue tv : cipherList) {
                        SNIServerName entry;
                        if (tv == null) {
                            entry = null;
                        } else {
                            // The name type picks the class. 0, the JDK's
                            // StandardConstants.SNI_HOST_NAME, builds an SNIHostName from the
                            // encoded bytes, which throws IllegalArgumentException for bytes that
                            // are not a valid host name. Any other type, e.g. 5, builds a
                            // CustomSniServerName carrying that type and the bytes. A null element
                            // stays null.
                            int nameType = tv.type;
                            byte[] copy = ArrayUtil.copyOf(tv.encoded);
                            if (nameType == 0) {
                                entry = new SNIHostName(copy);
                            } else {
                                entry = new CustomSniServerName(nameType, copy);
                            }
                        }
                        serverNames.add(entry);
                    }
                    value = Collections.unmodifiableList(serverNames);
                }
                invokeSetter(params, m, value);
            }
        }

        m = setSNIMatchersMethod;
        if (m != null) {
            // Matchers follow the same null, empty and non-empty rules as the server names, except
            // that each element is just its entry's value, with null kept as null.
            Collection<SniMatcherEntry> matcherList =
                    (Collection<SniMatcherEntry>) ConnectionSpecBuilder.toUnmodifiableList(builder.tlsVersionList);
            if (matcherList != null) {
                Object value;
                if (matcherList.isEmpty()) {
                    value = Collections.emptyList();
                } else {
                    ArrayList<Object> matchers =
                            new ArrayList<>(matcherList.size());
                    for (SniMatcherEntry entry : matcherList) {
                        matchers.add(entry == null ? null : entry.value);
                    }
                    value = Collections.unmodifiableList(matchers);
                }
                invokeSetter(params, m, value);
            }
        }

        // The remaining setters take fallback, a clone of tlsVersions, tlsExtensions, minVersion
        // boxed as an Integer, and the copyArray results of cipherSuiteNames and alpnProtocols.
        m = setUseCipherSuitesOrderMethod;
        if (m != null) {
            invokeSetter(params, m, builder.fallback);
        }

        m = setApplicationProtocolsMethod;
        if (m != null) {
            invokeSetter(params, m, builder.tlsVersions.clone());
        }

        m = setEnableRetransmissionsMethod;
        if (m != null) {
            invokeSetter(params, m, builder.tlsExtensions);
        }

        m = setMaximumPacketSizeMethod;
        if (m != null) {
            invokeSetter(params, m, builder.minVersion);
        }

        m = setSignatureSchemesMethod;
        if (m != null) {
            invokeSetter(params, m,
                    ArrayUtil.copyArray(builder.cipherSuiteNames));
        }

        m = setNamedGroupsMethod;
        if (m != null) {
            invokeSetter(params, m,
                    ArrayUtil.copyArray(builder.alpnProtocols));
        }

        return params;
    }

    /**
     * Extracts configuration parameters from a {@link SSLParameters}
     * into a new {@link SslConfig}.
     *
     * @param params the SSLParameters to extract from
     * @return a new SslConfig, or {@code null} if the maximum packet size is negative
     */
    public static SslConfig fromSslParameters(SSLParameters params) {
        // Works like readConfig in the other direction: the constructor takes the cipher suites
        // and protocols, and the client-auth flags are normalised the same way, with need winning
        // over want.
        SslConfig config = new SslConfig(
                params.getCipherSuites(),
                params.getProtocols()
        );

        if (params.getNeedClientAuth()) {
            config.needClientAuth = true;
            config.wantClientAuth = false;
        } else {
            config.wantClientAuth = params.getWantClientAuth();
            config.needClientAuth = false;
        }

        // Getters whose handle is null are skipped. For endpoint identification, constraints,
        // server names, matchers and application protocols, a null result is also skipped and the
        // config keeps its default. Cipher-suite order, retransmissions, signature schemes and
        // named groups are stored whatever the getter returns.
        Method m;
        Object result;

        m = getEndpointIdentificationAlgorithmMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                config.endpointIdentificationAlgorithm = (String) result;
            }
        }

        m = getAlgorithmConstraintsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                // An AlgorithmConstraintsDelegate is unwrapped back to its delegate checker,
                // reversing the wrapping done in toSslParameters. Any other AlgorithmConstraints
                // is wrapped in a new ConstraintsAdapter, which toSslParameters later unwraps.
                AlgorithmConstraints constraints = (AlgorithmConstraints) result;
                AlgorithmChecker checker;
                if (constraints instanceof AlgorithmConstraintsDelegate) {
                    checker = ((AlgorithmConstraintsDelegate) constraints).delegate;
                } else {
                    checker = new ConstraintsAdapter(constraints);
                }
                config.algorithmConstraints = checker;
            }
        }

        m = getServerNamesMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                config.setServerNames(AlgorithmSets.toStringList(result));
            }
        }

        m = getSNIMatchersMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                config.setSniMatchers(AlgorithmSets.toList(result));
            }
        }

        m = getUseCipherSuitesOrderMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            Boolean bool = (Boolean) result;
            config.useCipherSuitesOrder = bool;
        }

        m = getApplicationProtocolsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                config.setApplicationProtocols((String[]) result);
            }
        }

        m = getEnableRetransmissionsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            Boolean bool = (Boolean) result;
            config.enableRetransmissions = bool;
        }

        m = getMaximumPacketSizeMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            // A negative size such as -1 logs an error and returns null, dropping the config
            // although the attributes above were already filled; signature schemes and named
            // groups are then never read.
            Integer maxSize = (Integer) result;
            if (maxSize.intValue() >= 0) {
                config.maximumPacketSize = maxSize.intValue();
            } else {
                Logger2.error("The maximum packet size cannot be negative");
                return null;
            }
        }

        m = getSignatureSchemesMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            config.setSignatureSchemes((String[]) result);
        }

        m = getNamedGroupsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            config.setNamedGroups((String[]) result);
        }

        return config;
    }

    /**
     * Invokes a single-argument setter method via reflection.
     */
    public static void invokeSetter(SSLParameters params, Method method, Object value) {
        // value becomes the only element of a new array, so a null value is still passed as one
        // null argument and not as an empty argument list. The action runs through
        // AccessController.doPrivileged, so under a security manager the call uses this code's own
        // permissions.
        Object[] invokeArgs = new Object[]{value};
        ReflectiveAction action = new ReflectiveAction(method, params, invokeArgs, 2);
        AccessController.doPrivileged(action);
    }

    /**
     * Applies configuration from a {@link SslConfig} back into a
     * {@link ConnectionSpecBuilder}.
     *
     * @param builder the builder to apply configuration to
     * @param config  the SslConfig to read from
     */
    public static void applyConfig(ConnectionSpecBuilder builder, SslConfig config) {
        // Reverse of readConfig. Cipher suites and protocols are applied only when copyArray
        // yields non-null, so a config without them keeps the builder's existing values.
        String[] cipherSuites = ArrayUtil.copyArray(config.cipherSuites);
        if (cipherSuites != null) {
            builder.setCipherSuites(cipherSuites);
        }

        String[] protocols = ArrayUtil.copyArray(config.protocols);
        if (protocols != null) {
            builder.setProtocols(protocols);
        }

        // needClientAuth maps to setCleartext(true), and setTls is not called in that branch;
        // otherwise setTls receives wantClientAuth.
        if (config.needClientAuth) {
            builder.setCleartext(true);
        } else {
            builder.setTls(config.wantClientAuth);
        }

        // alias, policy, server names and matchers follow one rule: a null value in the config
        // keeps whatever the builder already had.
        String alias = config.endpointIdentificationAlgorithm;
        if (alias != null) {
            builder.alias = alias;
        }

        AlgorithmChecker policy = config.algorithmConstraints;
        if (policy != null) {
            builder.policy = policy;
        }

        List serverNames = SslConfig.toList(config.serverNames);
        if (serverNames != null) {
            builder.cipherSuiteList = ConnectionSpecBuilder.toUnmodifiableList(serverNames);
        }

        List matcherList = SslConfig.toList(config.sniMatchers);
        if (matcherList != null) {
            builder.tlsVersionList = ConnectionSpecBuilder.toUnmodifiableList(matcherList);
        }

        // fallback and tlsExtensions are overwritten unconditionally, unlike the null-checked
        // fields around them.
        builder.fallback = config.useCipherSuitesOrder;

        String[] tlsNames = ArrayUtil.copyArray(config.applicationProtocols);
        if (tlsNames != null) {
            builder.tlsVersions = tlsNames.clone();
        }

        builder.tlsExtensions = config.enableRetransmissions;

        // A negative maximumPacketSize such as -1 only logs. minVersion and the four array fields
        // below keep their old values, everything assigned above stays applied, and the method
        // returns normally.
        int maxSize = config.maximumPacketSize;
        if (maxSize >= 0) {
            builder.minVersion = maxSize;
            // The mapping is readConfig's in reverse: signatureSchemes to cipherSuiteNames,
            // namedGroups to alpnProtocols, earlyKeyShares to extraHeaders and
            // signatureSchemesCert to tlsVersionNames.
            builder.cipherSuiteNames = ArrayUtil.copyArray(
                    ArrayUtil.copyArray(config.signatureSchemes)
            );
            builder.alpnProtocols = ArrayUtil.copyArray(
                    ArrayUtil.copyArray(config.namedGroups)
            );
            builder.extraHeaders = ArrayUtil.copyArray(
                    ArrayUtil.copyArray(config.earlyKeyShares)
            );
            builder.tlsVersionNames = ArrayUtil.copyArray(
                    ArrayUtil.copyArray(config.signatureSchemesCert)
            );
        } else {
            Logger2.error("The maximum packet size cannot be negative");
        }
    }

    /**
     * Copies all configuration attributes from a {@link SSLParameters}
     * into a {@link ConnectionSpecBuilder}.
     *
     * @param builder the builder to copy into
     * @param params  the SSLParameters to read from
     */
    public static void copyFromSslParameters(ConnectionSpecBuilder builder, SSLParameters params) {
        // Writes the values read from SSLParameters onto the same builder fields that
        // toSslParameters reads them from, with no SslConfig in between; cipher suites and
        // protocols are set only when non-null.
        String[] cf = params.getCipherSuites();
        if (cf != null) {
            builder.setCipherSuites(cf);
        }

        String[] pf = params.getProtocols();
        if (pf != null) {
            builder.setProtocols(pf);
        }

        // need takes precedence again: setCleartext(true) when it is set, otherwise setTls with
        // the want flag.
        if (params.getNeedClientAuth()) {
            builder.setCleartext(true);
        } else {
            builder.setTls(params.getWantClientAuth());
        }

        Method m;
        Object result;

        m = getEndpointIdentificationAlgorithmMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                builder.alias = (String) result;
            }
        }

        m = getAlgorithmConstraintsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                // Same unwrapping as fromSslParameters: a delegate yields its original checker,
                // and anything else becomes a new ConstraintsAdapter.
                AlgorithmConstraints constraints = (AlgorithmConstraints) result;
                AlgorithmChecker policy;
                if (constraints instanceof AlgorithmConstraintsDelegate) {
                    policy = ((AlgorithmConstraintsDelegate) constraints).delegate;
                } else {
                    policy = new ConstraintsAdapter(constraints);
                }
                builder.policy = policy;
            }
        }

        m = getServerNamesMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                // Server names and matchers are converted by AlgorithmSets and then passed through
                // toUnmodifiableList before being stored.
                List names = AlgorithmSets.toStringList(result);
                builder.cipherSuiteList = ConnectionSpecBuilder.toUnmodifiableList(names);
            }
        }

        m = getSNIMatchersMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            if (result != null) {
                List matchers = AlgorithmSets.toList(result);
                builder.tlsVersionList = ConnectionSpecBuilder.toUnmodifiableList(matchers);
            }
        }

        m = getUseCipherSuitesOrderMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            Boolean bool = (Boolean) result;
            builder.fallback = bool;
        }

        m = getApplicationProtocolsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            // A null protocol array leaves tlsVersions untouched; otherwise the builder gets a
            // clone.
            String[] protocols = (String[]) result;
            if (protocols != null) {
                builder.tlsVersions = protocols.clone();
            }
        }

        m = getEnableRetransmissionsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            Boolean bool = (Boolean) result;
            builder.tlsExtensions = bool;
        }

        m = getMaximumPacketSizeMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            Integer maxSize = (Integer) result;
            // A negative size logs an error and returns early, so cipherSuiteNames and
            // alpnProtocols are not updated while every field set above keeps its new value.
            if (maxSize.intValue() >= 0) {
                builder.minVersion = maxSize.intValue();
            } else {
                Logger2.error("The maximum packet size cannot be negative");
                return;
            }
        }

        m = getSignatureSchemesMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            String[] schemes = (String[]) result;
            // Signature schemes and named groups are stored even when the getter returns null,
            // whatever copyArray makes of that.
            builder.cipherSuiteNames = ArrayUtil.copyArray(schemes);
        }

        m = getNamedGroupsMethod;
        if (m != null) {
            result = ClassLookup.invoke(params, m);
            String[] schemes = (String[]) result;
            builder.alpnProtocols = ArrayUtil.copyArray(schemes);
        }
    }
}
