/*
 * Two hooks on a menu Item: a boolean accept test and a setter for its selected state.
 */
package unnamed;

public interface MenuPresenterCallback {
    boolean accept(Item item);

    void setSelected(Item item, boolean z);
}
