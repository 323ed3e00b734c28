package unnamed;

/** What posted player tasks act on: the player, its frame error handler and position tracker. */
public final class PlaybackHolder {
    /** Takes back the items handed out to it. */
    public interface Player {
        void release(Object item);
    }

    /** Told of frame processing errors. */
    public interface ErrorHandler {
        void onFrameError(FrameError error);
    }

    /** Told of a chat's position (pin) change. */
    public interface PositionTracker {
        void update(long chatId, boolean pinned);
    }

    public final Player player;
    public final ErrorHandler errorHandler;
    public final PositionTracker positionTracker;

    public PlaybackHolder(Player player, ErrorHandler errorHandler, PositionTracker positionTracker) {
        this.player = player;
        this.errorHandler = errorHandler;
        this.positionTracker = positionTracker;
    }
}
