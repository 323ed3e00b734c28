package unnamed;

/** The answer to /tv-handle/claim. */
public final class ClaimResult {
    /** What a failed or unreadable request gives. */
    public static final ClaimResult EMPTY =
            new ClaimResult(false, null, null, null, "Network error — check your connection and try again.", null);

    public final boolean success;
    public final String handle;
    /** Where to go once claimed (the new profile). */
    public final String profilePath;
    public final String message;
    public final String error;
    /** Where to go instead when the claim has to be finished elsewhere. */
    public final String redirectPath;

    public ClaimResult(boolean success, String handle, String profilePath, String message, String error,
                       String redirectPath) {
        this.success = success;
        this.handle = handle;
        this.profilePath = profilePath;
        this.message = message;
        this.error = error;
        this.redirectPath = redirectPath;
    }
}
