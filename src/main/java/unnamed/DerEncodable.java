package unnamed;

/**
 * An ASN.1 string value that has a text form. Implementations name their one method encode,
 * toDisplayString, encodeHex, describe or asString; each default passes the call on to the next
 * name in that ring, so a call by any name reaches the one method an implementation overrides.
 */
public interface DerEncodable {
    default String encode() {
        return toDisplayString();
    }

    default String toDisplayString() {
        return encodeHex();
    }

    default String encodeHex() {
        return describe();
    }

    default String describe() {
        return asString();
    }

    default String asString() {
        return encode();
    }
}
