package unnamed;

/** Where pages of items come from: its request control loads them. */
public final class ItemsRepository {
    public final CameraRequestControl requestControl;

    public ItemsRepository(CameraRequestControl requestControl) {
        this.requestControl = requestControl;
    }

    public static CameraRequestControl getRequestControl(ItemsRepository repository) {
        return repository.requestControl;
    }
}
