package unnamed;

/** Hears the stages of a still-capture request (started, exposed, saved). */
public interface StatusListener {
}
