package unnamed;

/**
 * What the installed measurement service reports about itself: its version and whether trigger
 * registration is allowed (flag 1).
 */
public final class ReleaseInfo {
    public long version;
    public long flag;
    private boolean initialized;

    public ReleaseInfo(long version, long flag) {
        this.version = version;
        this.flag = flag;
    }

    public long getVersion() {
        return version;
    }

    public long getFlag() {
        ensureInitialized();
        return flag;
    }

    /** Marks the info read; later calls do nothing. */
    public void ensureInitialized() {
        initialized = true;
    }

    /** Whether the package is named in the comma-separated list. */
    public boolean isUploadEligible(String packageName, String eligible) {
        if (packageName == null || eligible == null) {
            return false;
        }
        for (String name : eligible.split(",")) {
            if (name.trim().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
