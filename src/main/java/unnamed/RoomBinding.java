package unnamed;

/** A room screen's photo viewer: its views, the photo view among them. */
public final class RoomBinding {
    public final BottomNavBinding binding;

    public RoomBinding(BottomNavBinding binding) {
        this.binding = binding;
    }
}
