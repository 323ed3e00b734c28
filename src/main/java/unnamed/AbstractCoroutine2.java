package unnamed;

/**
 * Base of the entries a job keeps in its list.
 */
public abstract class AbstractCoroutine2 {
}
