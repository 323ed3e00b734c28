package unnamed;

/**
 * The answer to a profile photo upload: whether it went through, the server's message, the new
 * photo's thumbnail and re-position URLs, its review status, and the error.
 */
public final class UploadResponse {
    public final boolean success;
    public final String message;
    public final String photoThumbUrl;
    public final String photoReposUrl;
    public final String photoStatus;
    public final String error;

    public UploadResponse(boolean success, String message, String photoThumbUrl, String photoReposUrl, String photoStatus, String error) {
        this.success = success;
        this.message = message;
        this.photoThumbUrl = photoThumbUrl;
        this.photoReposUrl = photoReposUrl;
        this.photoStatus = photoStatus;
        this.error = error;
    }
}
