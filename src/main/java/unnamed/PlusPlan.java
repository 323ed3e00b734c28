package unnamed;

import java.util.List;

/** The paid cloud plan on offer: its store product, storage quota, price text and feature lines. */
public final class PlusPlan {
    public final String productId;
    public final long quotaBytes;
    public final String price;
    public final List<String> features;

    public PlusPlan(String productId, long quotaBytes, String price, List<String> features) {
        this.productId = productId;
        this.quotaBytes = quotaBytes;
        this.price = price;
        this.features = features;
    }
}
