package unnamed;

/**
 * The editor cloud account as the server reports it: tier and premium flag, storage used and
 * allowed, project count, the plan on offer, the free allowance, the signed-in @handle (or null)
 * and whether exports get the watermark.
 */
public final class CloudStatus {
    public final String tier;
    public final boolean premium;
    public final long usedBytes;
    public final long quotaBytes;
    public final int projects;
    public final PlusPlan plan;
    public final long freeBytes;
    public final String handle;
    public final boolean watermark;

    public CloudStatus(String tier, boolean premium, long usedBytes, long quotaBytes, int projects, PlusPlan plan, long freeBytes,
            String handle, boolean watermark) {
        this.tier = tier;
        this.premium = premium;
        this.usedBytes = usedBytes;
        this.quotaBytes = quotaBytes;
        this.projects = projects;
        this.plan = plan;
        this.freeBytes = freeBytes;
        this.handle = handle;
        this.watermark = watermark;
    }
}
