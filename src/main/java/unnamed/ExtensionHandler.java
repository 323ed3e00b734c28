package unnamed;

/**
 * The extension side of a schema (see UnknownFieldSetSchema): a message's extension fields are
 * kept in its ExtensionFields (see ExtendableMessage).
 */
public final class ExtensionHandler {
}
