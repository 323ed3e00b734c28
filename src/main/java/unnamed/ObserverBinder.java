/*
 * Links a RecyclerView adapter to an ExportTask. It records the adapter's item count at binding
 * time in lastCount and registers a DataSetObserverAdapter that refers back to this binder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ObserverBinder {
    public final ExportTask presenter;
    public final ShareHelper repo;
    public final RecyclerView.Adapter store;
    public int lastCount;
    public final WrapperCallback dispatcher;

    public ObserverBinder(RecyclerView.Adapter store,
            WrapperCallback dispatcher,
            SimplePool scope,
            ShareHelper repo) {
        AdapterObserver observer = new DataSetObserverAdapter(1, this);
        this.store = store;
        this.dispatcher = dispatcher;
        this.presenter = new ExportTask(scope, this);
        this.repo = repo;
        // The count is taken before the observer is registered, so lastCount starts from the
        // adapter's state at construction.
        this.lastCount = store.getItemCount();
        store.registerAdapterDataObserver(observer);
    }
}
