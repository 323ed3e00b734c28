/*
 * Holds one static list of EC point formats built at class load: uncompressed first, then the
 * prime and char2 compressed ANSI X9.62 variants.
 */
package unnamed;

import java.util.List;

public abstract class EcPointFormats {
    public static final List pointFormats;

    static {
        EcPointFormat ecPointFormat = EcPointFormat.ANSIX962_COMPRESSED_PRIME;
        EcPointFormat ecPointFormat2 = EcPointFormat.ANSIX962_COMPRESSED_CHAR2;
        pointFormats = ListUtils.listOf(new EcPointFormat[]{EcPointFormat.UNCOMPRESSED, ecPointFormat, ecPointFormat2});
    }
}
