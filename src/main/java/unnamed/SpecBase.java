package unnamed;

/** Base of the cipher parameter specifications. */
public abstract class SpecBase {
}
