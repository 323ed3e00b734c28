/*
 * A list adapter that passes its executor and item comparator straight to BaseListAdapter and adds
 * nothing else.
 */
package unnamed;

public final class ProfileTabAdapter extends BaseListAdapter {

    public ProfileTabAdapter(TaskRunner executor, ItemComparator diffCallback) {
        super(executor, diffCallback);
    }
}
