package unnamed;

import java.util.logging.Logger;

/**
 * The I/O layer's logger (SocketTimeout logs close failures to it).
 */
public final class Logging {
    public static final Logger logger = Logger.getLogger(Logging.class.getName());

    private Logging() {
    }
}
