package unnamed;

/** The ASN.1 object a {@link StatefulNavigator} holds as its state. */
public abstract class NavigatorState extends Asn1Object {
}
