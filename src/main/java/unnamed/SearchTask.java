package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One debounced search of a picker sheet (SearchTextWatcher kind 0): the choices in resultState
 * whose name holds the query become textState's matches and the rows are refreshed. A newer edit
 * (a changed counter) or a closing screen makes it do nothing.
 */
public final class SearchTask implements Runnable {
    public final int requestId;
    public final AudioEffectStore sheet;
    public final MultiTypeListAdapter adapter;
    public final BaseActivity scope;
    public final IntHolder counter;
    public final ObjectRef textState;
    public final ObjectRef resultState;
    public final String query;

    public SearchTask(int requestId, AudioEffectStore sheet, MultiTypeListAdapter adapter, BaseActivity scope,
                      IntHolder counter, ObjectRef textState, ObjectRef resultState, String query) {
        this.requestId = requestId;
        this.sheet = sheet;
        this.adapter = adapter;
        this.scope = scope;
        this.counter = counter;
        this.textState = textState;
        this.resultState = resultState;
        this.query = query;
    }

    @Override
    public void run() {
        if (this.counter.value != this.requestId || this.scope.isFinishing() || this.scope.isDestroyed()) {
            return;
        }
        String needle = this.query.toLowerCase(Locale.ROOT);
        ArrayList matches = new ArrayList();
        Object all = this.resultState.element;
        if (all != null) {
            for (Object item : (List) all) {
                String name = item instanceof RecipientItem ? ((RecipientItem) item).name : String.valueOf(item);
                if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                    matches.add(item);
                }
            }
        }
        this.textState.element = matches;
        DialogUtils.refreshResults(this.sheet, this.resultState, this.textState, this.adapter);
    }
}
