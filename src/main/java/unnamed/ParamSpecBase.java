package unnamed;

/** Base of the cipher parameter holders. */
public abstract class ParamSpecBase {
}
