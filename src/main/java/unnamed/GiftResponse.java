package unnamed;

/** The answer to a sent live gift: the sender's credits left and the combo count sent. */
public final class GiftResponse {
    public final Integer credits;
    public final int sent;

    public GiftResponse(int credits, int sent) {
        this.credits = credits;
        this.sent = sent;
    }
}
