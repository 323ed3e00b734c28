package unnamed;

/**
 * A player operation that timed out: 1 release, 2 setting the foreground mode, 3 detaching the
 * surface.
 */
public final class PlayerReleaseException extends RuntimeException {
    public final int operation;

    public PlayerReleaseException(int operation) {
        super(messageFor(operation));
        this.operation = operation;
    }

    private static String messageFor(int operation) {
        switch (operation) {
            case 1:
                return "Player release timed out.";
            case 2:
                return "Setting foreground mode timed out.";
            case 3:
                return "Detaching surface timed out.";
            default:
                return "Undefined timeout.";
        }
    }
}
