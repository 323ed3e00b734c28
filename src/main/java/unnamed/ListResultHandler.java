/*
 * Applies a finished list request to the chat inbox screen. Late or stale results are dropped; the
 * rest are cached as handles under the label and then either hide the list or fill it through a
 * new adapter.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ListResultHandler implements ResultCallback9 {

    public final ChatInboxFragment fragment;
    public final int requestId;
    public final IntHolder holder;
    public final String label;
    public final RecyclerView recyclerView;
    public final EditText editText;

    public ListResultHandler(final int requestId, final ChatInboxFragment fragment, final IntHolder holder, final EditText editText, final RecyclerView recyclerView, final String label) {
        this.requestId = requestId;
        this.fragment = fragment;
        this.holder = holder;
        this.label = label;
        this.recyclerView = recyclerView;
        this.editText = editText;
    }

    @Override
    public final Object invoke(final Object o) {
        final List list = (List) o;

        final ProfileViews binding = fragment.binding;
        final KotlinUnit instance = KotlinUnit.INSTANCE;
        // A null binding means the fragment's view is gone, so the result is dropped without
        // touching any views.
        if (binding == null) {
            return instance;
        }

        // Ignore results from requests superseded by a newer one.
        int holderInt = holder.value;
        if (requestId != holderInt) {
            return instance;
        }

        // Caching happens before the empty check, so an empty result is cached too.
        FollowerHandleCache.cacheHandles(fragment.requireContext(), label, list);
        if (list.isEmpty()) {
            // An empty result hides the list, while any other result replaces the
            // adapter and shows it.
            recyclerView.setVisibility(View.GONE);
            return instance;
        }

        // Each non-empty result gets a fresh ItemAdapter whose SwitchingConsumer, in mode 3,
        // receives the list view, the edit text and the fragment.
        recyclerView.setAdapter((RecyclerView.Adapter) new ItemAdapter(list, new SwitchingConsumer(recyclerView, editText, fragment, 3)));
        recyclerView.setVisibility(View.VISIBLE);
        return instance;
    }
}
