package unnamed;

/** A finished export: the composition that was exported and what the export produced. */
public final class ExportJob {
    public final Session2 session;
    public final ListingDetails details;

    public ExportJob(Session2 session, ListingDetails details) {
        this.session = session;
        this.details = details;
    }
}
