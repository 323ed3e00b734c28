package unnamed;

/** The newest app version the update check found: its code, name, release notes and download URL. */
public final class UpdateInfo {
    public final int versionCode;
    public final String versionName;
    /** Same as {@link #versionName}. */
    public final String version;
    public final String notes;
    /** Same as {@link #notes}. */
    public final String description;
    public final String url;
    /** Same as {@link #url}. */
    public final String apkUrl;

    public UpdateInfo(int versionCode, String versionName, String notes, String url) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.version = versionName;
        this.notes = notes;
        this.description = notes;
        this.url = url;
        this.apkUrl = url;
    }
}
