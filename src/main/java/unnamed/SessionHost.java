package unnamed;

/** The side of a media session that hosts its controllers' connections. */
public class SessionHost {
}
