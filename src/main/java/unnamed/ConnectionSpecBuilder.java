/*
 * Mutable holder of connection settings: cipher suites, protocols, TLS or cleartext mode, policy,
 * authenticators and several name arrays. The suite and protocol setters check each entry against
 * the SupportedOptions given at construction. Unsupported suites are dropped one by one, while one
 * unsupported protocol rejects the whole call. setTls and setCleartext each clear the other flag,
 * copy produces an independent builder that shares the same arrays and lists, and the getters
 * return clones so callers cannot edit the stored arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ConnectionSpecBuilder {
    public String alias;
    public AudioPlayerHost authenticator;
    public List cipherSuiteList;
    public String[] cipherSuites;
    public String[] cipherSuiteNames;
    public final SupportedOptions capabilities;
    public boolean cleartext;
    public String[] extraHeaders;
    public AudioPlayerHost proxyAuthenticator;
    public AlgorithmChecker policy;
    public String[] protocols;
    public boolean tls;
    public String[] alpnProtocols;
    public String[] tlsVersionNames;
    public List tlsVersionList;
    public boolean fallback;
    public boolean tlsExtensions;
    public String[] tlsVersions;
    public int minVersion;

    /**
     * Starts with neither TLS nor cleartext set, tlsExtensions on, minVersion 0 and an empty
     * tlsVersions array; the given cipherSuites and protocols arrays are stored as passed, not
     * cloned.
     */
    public ConnectionSpecBuilder(SupportedOptions supportedOptions, String[] cipherSuites, String[] protocols) {
        this.tls = false;
        this.cleartext = false;
        this.policy = SslConstants.instance;
        this.fallback = false;
        this.tlsExtensions = true;
        this.minVersion = 0;
        this.tlsVersions = ArrayUtil.EMPTY_STRINGS;
        this.cipherSuiteNames = null;
        this.tlsVersionNames = null;
        this.alpnProtocols = null;
        this.extraHeaders = null;
        this.capabilities = supportedOptions;
        this.cipherSuites = cipherSuites;
        this.protocols = protocols;
    }

    /**
     * Returns null for null and the shared immutable empty list for an empty collection; otherwise
     * returns an unmodifiable snapshot, so later changes to the source collection do not show
     * through.
     */
    public static List toUnmodifiableList(Collection collection) {
        if (collection == null) {
            return null;
        }
        if (collection.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        return Collections.unmodifiableList(new ArrayList(collection));
    }

    /**
     * Shallow copy: arrays, lists and authenticator objects are shared with the original, so
     * editing an array in place affects both builders, while reassigning a field, as the setters
     * do, affects only one.
     */
    public final ConnectionSpecBuilder copy() {
        ConnectionSpecBuilder connectionSpecBuilder = new ConnectionSpecBuilder(this.capabilities, this.cipherSuites, this.protocols);
        connectionSpecBuilder.tls = this.tls;
        connectionSpecBuilder.cleartext = this.cleartext;
        connectionSpecBuilder.alias = this.alias;
        connectionSpecBuilder.policy = this.policy;
        connectionSpecBuilder.cipherSuiteList = this.cipherSuiteList;
        connectionSpecBuilder.tlsVersionList = this.tlsVersionList;
        connectionSpecBuilder.fallback = this.fallback;
        connectionSpecBuilder.tlsExtensions = this.tlsExtensions;
        connectionSpecBuilder.minVersion = this.minVersion;
        connectionSpecBuilder.tlsVersions = this.tlsVersions;
        connectionSpecBuilder.cipherSuiteNames = this.cipherSuiteNames;
        connectionSpecBuilder.tlsVersionNames = this.tlsVersionNames;
        connectionSpecBuilder.alpnProtocols = this.alpnProtocols;
        connectionSpecBuilder.extraHeaders = this.extraHeaders;
        connectionSpecBuilder.authenticator = this.authenticator;
        connectionSpecBuilder.proxyAuthenticator = this.proxyAuthenticator;
        return connectionSpecBuilder;
    }

    public final String[] getCipherSuites() {
        return this.cipherSuites.clone();
    }

    public final String[] getProtocols() {
        return this.protocols.clone();
    }

    public final void setCipherSuites(String[] suites) {
        SupportedOptions supportedOptions = this.capabilities;
        // Calling getClass() on a null capabilities throws NullPointerException before any other
        // work is done.
        supportedOptions.getClass();
        if (suites == null) {
            SwitchDispatcher.throwNullPointer("'cipherSuites' cannot be null");
            return;
        }
        // unsupported suites are skipped, not rejected
        ArrayList supported = new ArrayList(suites.length);
        // An element flagged by ArrayUtil.isNullOrEmpty aborts the whole call after logging, so
        // cipherSuites stays unchanged even if earlier elements passed. For example, {"A", "",
        // "B"} changes nothing, while {"A", "X"}, where only A is supported, stores {"A"}.
        for (String suite : suites) {
            if (ArrayUtil.isNullOrEmpty(suite)) {
                Logger2.error("'cipherSuites' cannot contain null or empty string elements");
                return;
            } else if (supportedOptions.cipherSuiteMap.containsKey(suite)) {
                supported.add(suite);
            }
        }
        // The stored array can be empty when none of the given suites is supported.
        this.cipherSuites = (String[]) supported.toArray(new String[supported.size()]);
    }

    public final void setCleartext(boolean enabled) {
        this.cleartext = enabled;
        // Cleartext and TLS exclude each other; setCleartext(false) leaves both flags false.
        this.tls = false;
    }

    public final void setProtocols(String[] protocols) {
        SupportedOptions supportedOptions = this.capabilities;
        supportedOptions.getClass();
        if (protocols == null) {
            Logger2.error("'protocols' cannot be null, or contain unsupported protocols");
            return;
        }
        // Validation is all-or-nothing: one null or unknown protocol logs an error and leaves
        // protocols unchanged. Only a fully valid array is stored, as a clone, so later edits by
        // the caller do not leak in.
        for (String protocol : protocols) {
            if (protocol == null || !supportedOptions.protocolMap.containsKey(protocol)) {
                Logger2.error("'protocols' cannot be null, or contain unsupported protocols");
                return;
            }
        }
        this.protocols = protocols.clone();
    }

    public final void setTls(boolean enabled) {
        this.cleartext = false;
        this.tls = enabled;
    }
}
