/*
 * Value wrapper around a product id whose equality, hash and text form all come from that id
 * alone.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductData)) {
            return false;
        }
        return this.productId.equals(((ProductData) obj).productId);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes a constant into the id's hash: ids 1 and 2 give 1000002 and
        // 1000001.
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + String.valueOf(this.productId) + "}";
    }
}
