package unnamed;

/** Who is signed in on this device, from /tv-handle/state.json. */
public final class DeviceState {
    /** What a failed or unreadable request gives. */
    public static final DeviceState EMPTY =
            new DeviceState(false, "Couldn't load — check your connection.", false, null, null, null, false);

    public final boolean success;
    public final String error;
    /** Signed in (the phone sign-in is done). */
    public final boolean onboarded;
    public final String displayName;
    public final String handle;
    /** "active" once the handle is claimed. */
    public final String handleStatus;
    public final boolean hasBirthday;

    public DeviceState(boolean success, String error, boolean onboarded, String displayName, String handle,
                       String handleStatus, boolean hasBirthday) {
        this.success = success;
        this.error = error;
        this.onboarded = onboarded;
        this.displayName = displayName;
        this.handle = handle;
        this.handleStatus = handleStatus;
        this.hasBirthday = hasBirthday;
    }
}
