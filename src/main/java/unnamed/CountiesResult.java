package unnamed;

import java.util.List;

/** The counties an ad can be placed in (County rows) and the seller's own county id, if set. */
public final class CountiesResult {
    public final List counties;
    public final Integer countyId;

    public CountiesResult(List counties, Integer countyId) {
        this.counties = counties;
        this.countyId = countyId;
    }
}
