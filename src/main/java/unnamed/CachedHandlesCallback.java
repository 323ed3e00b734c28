package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the cached handle hits of an inbox search under the search field while the live search
 * waits, but only for the search that is still current. Gets a ContactMatchResult from
 * SwitchCallback 27; an empty cache leaves the list as it is.
 */
public final class CachedHandlesCallback implements ResultCallback9 {

    public final ChatInboxFragment fragment;
    public final int generation;
    public final IntHolder generationHolder;
    public final RecyclerView list;
    public final EditText input;

    public CachedHandlesCallback(ChatInboxFragment fragment, int generation, IntHolder generationHolder, RecyclerView list, EditText input) {
        this.fragment = fragment;
        this.generation = generation;
        this.generationHolder = generationHolder;
        this.list = list;
        this.input = input;
    }

    @Override
    public final Object invoke(Object o) {
        ContactMatchResult result = (ContactMatchResult) o;
        if (fragment.binding == null || generation != generationHolder.value || result.items.isEmpty()) {
            return KotlinUnit.INSTANCE;
        }
        list.setAdapter((RecyclerView.Adapter) new ItemAdapter(result.items, new SwitchingConsumer(list, input, fragment, 3)));
        list.setVisibility(View.VISIBLE);
        return KotlinUnit.INSTANCE;
    }
}
