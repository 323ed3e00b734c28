package unnamed;

import javax.net.ssl.SNIServerName;

public final class CustomSniServerName extends SNIServerName {
    /**
     * Creates a server name of the given name type with its encoded value.
     *
     * @param type    the name type of this server name
     * @param encoded the encoded value of this server name
     */
    public CustomSniServerName(int type, byte[] encoded) {
        // The platform constructor rejects a type outside 0..255 or a null array, and it stores a
        // clone of the array.
        super(type, encoded);
    }
}
