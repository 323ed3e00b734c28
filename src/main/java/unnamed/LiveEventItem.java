package unnamed;

/** A live event carrying an item; its payload goes straight to the event handler. */
public final class LiveEventItem extends LiveEvent {
    public final Object payload;

    public LiveEventItem(Object payload) {
        this.payload = payload;
    }
}
