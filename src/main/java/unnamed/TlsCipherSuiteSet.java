/*
 * Maps a cipher suite name to a set of suites, with shared strict and compatible instances
 * choosing which set of a table entry is returned.
 */
package unnamed;

import java.util.Set;

public final class TlsCipherSuiteSet extends BaseCipherSuiteSet {

    public static final TlsCipherSuiteSet strict;
    public static final TlsCipherSuiteSet compatible;
    public final boolean strictMode;


    
    public TlsCipherSuiteSet(boolean strictMode) {
        this.strictMode = strictMode;
    }

    @Override
    public final Set getCipherSuites(String suiteName) {
        // Only a TLS_ name found in CipherSuiteTable with an id other than 255 or 22016 uses the
        // table; anything else, such as an SSL_ name, goes to the base class.
        if (suiteName.startsWith("TLS_")) {
            CipherSuiteInfo info = (CipherSuiteInfo) CipherSuiteTable.suites.get(suiteName);
            if (info != null) {
                final int id = info.id;
                if (id != 255 && id != 22016) {
                    if (this.strictMode) return info.strictSuites;
                    return info.compatibleSuites;
                }
            }
        }

        return super.getCipherSuites(suiteName);
    }


    static {
        // Both shared instances are built once, when the class loads.
        TlsCipherSuiteSet set = new TlsCipherSuiteSet(true);
        strict = set;
        set = new TlsCipherSuiteSet(false);
        compatible = set;
    }

}
