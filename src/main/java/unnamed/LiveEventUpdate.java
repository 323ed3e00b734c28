package unnamed;

/** A live event that changes state already shown; its action runs in the handler's scope. */
public final class LiveEventUpdate extends LiveEvent {
    public final Runnable action;

    public LiveEventUpdate(Runnable action) {
        this.action = action;
    }
}
