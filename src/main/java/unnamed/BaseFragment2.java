package unnamed;

/** The source a close action belongs to. */
public abstract class BaseFragment2 {
}
