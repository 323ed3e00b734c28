package unnamed;

/** An ASN.1 string value that has a text form. */
public interface DerEncodable {
    String toDisplayString();
}
