package unnamed;

/**
 * The ID check the app was asked to open (by a push or a link) before the screen could be shown:
 * the document types and payout it offers, and the pending request itself.
 */
public final class IdentityFlowState {
    /** Comma-separated document types, e.g. "national_id,passport". */
    public static volatile String docTypes;
    public static volatile String payout;
    /** The request still waiting to be opened, or null. */
    public static volatile Object pending;

    private IdentityFlowState() {
    }
}
