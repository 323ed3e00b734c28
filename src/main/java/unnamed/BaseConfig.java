package unnamed;

import java.util.Vector;

/**
 * Which finite-field Diffie-Hellman groups a TLS client accepts from a server: the standard
 * groups of {@link NamedCurves}, with a prime of at least minimumPrimeBits bits.
 */
public class BaseConfig {
    /** The accepted groups ({@link KeyParameters}). */
    public final Vector groups = new Vector();
    public int minimumPrimeBits;

    public BaseConfig() {
        this.minimumPrimeBits = DhGroupConfig.minimumPrimeBits;
        KeyParameters[] standard = {
            NamedCurves.group256, NamedCurves.group257, NamedCurves.group258, NamedCurves.group259, NamedCurves.group260,
            NamedCurves.otherGroup1, NamedCurves.otherGroup2, NamedCurves.otherGroup3, NamedCurves.otherGroup4,
            NamedCurves.otherGroup5, NamedCurves.otherGroup6, NamedCurves.otherGroup7, NamedCurves.otherGroup8
        };
        for (KeyParameters group : standard) {
            groups.addElement(group);
        }
    }
}
