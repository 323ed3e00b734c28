package unnamed;

/** A finished export: the composition that was exported and what the export produced. */
public final class ExportJob {
    public final Composition session;
    public final ListingDetails details;

    public ExportJob(Composition session, ListingDetails details) {
        this.session = session;
        this.details = details;
    }
}
