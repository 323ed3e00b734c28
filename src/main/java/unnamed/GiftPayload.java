package unnamed;

import java.util.ArrayList;

/** What the live gift sheet shows: the viewer's credits (null when unknown) and the gifts (LiveGift each). */
public final class GiftPayload {
    public final Integer credits;
    public final ArrayList gifts;

    public GiftPayload(Integer credits, ArrayList gifts) {
        this.credits = credits;
        this.gifts = gifts;
    }
}
