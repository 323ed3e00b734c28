package unnamed;

import java.util.ArrayList;

/** A host's Live earnings: amounts in cents, the host's share and hold time, and recent gifts. */
public final class EarningsSummary {
    /** Earned but still held. */
    public final long held;
    /** Ready for payout. */
    public final long available;
    /** Paid out so far. */
    public final long paid;
    /** The host's percent of every gift. */
    public final int sharePercent;
    /** Days a gift's earnings are held before they become available. */
    public final int holdDays;
    /** {@link EarningsGift} rows, newest first. */
    public final ArrayList gifts;

    public EarningsSummary(long held, long available, long paid, int sharePercent, int holdDays, ArrayList gifts) {
        this.held = held;
        this.available = available;
        this.paid = paid;
        this.sharePercent = sharePercent;
        this.holdDays = holdDays;
        this.gifts = gifts;
    }
}
