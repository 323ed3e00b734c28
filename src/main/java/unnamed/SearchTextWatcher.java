/*
 * Reacts to text edits in one of two modes. Kind 3 writes the trimmed text into a
 * FindPeopleActivity's query and rebuilds its rows at once. Kind 0 debounces: each edit cancels
 * the task pending in the shared pendingTask holder. If the trimmed text is empty it clears the
 * results straight away; otherwise it bumps a shared request counter and posts a SearchTask after
 * 350 ms carrying the new value. The ObjectRef and IntHolder holders come from the creator, so
 * this state lasts across edits.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.dranotix.dranotix.people.FindPeopleActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final ObjectRef pendingTask;
    public final ObjectRef textState;
    public final IntHolder requestCounter;
    public final Handler handler;
    public final AudioEffectStore context;
    public final ObjectRef resultState;
    public final MultiTypeListAdapter listener;
    public final BaseActivity scope;
    /** 0: the debounced search; 3: the find-people filter (scope is that screen). */
    public final int kind;

    public SearchTextWatcher(ObjectRef pendingTask, ObjectRef textState, IntHolder requestCounter,
                             Handler handler, AudioEffectStore context, ObjectRef resultState,
                             MultiTypeListAdapter listener, BaseActivity scope) {
        this.pendingTask = pendingTask;
        this.textState = textState;
        this.requestCounter = requestCounter;
        this.handler = handler;
        this.context = context;
        this.resultState = resultState;
        this.listener = listener;
        this.scope = scope;
        this.kind = 0;
    }

    /** Kind 3: each edit becomes the find-people query, and that screen's rows are rebuilt. */
    public SearchTextWatcher(int kind, BaseActivity scope) {
        this.kind = kind;
        this.scope = scope;
        this.pendingTask = null;
        this.textState = null;
        this.requestCounter = null;
        this.handler = null;
        this.context = null;
        this.resultState = null;
        this.listener = null;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.kind == 3) {
            // The cast requires scope to be a FindPeopleActivity whenever kind is 3.
            FindPeopleActivity people = (FindPeopleActivity) this.scope;
            people.query = editable == null ? "" : StringUtils.trim(editable.toString()).toString();
            people.buildRows();
            return;
        }
        // Removing the previously posted runnable leaves at most one SearchTask waiting on the
        // handler during a burst of typing.
        Runnable runnable = (Runnable) this.pendingTask.element;
        Handler handler = this.handler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        String text;
        String query = null;
        if (editable != null && (text = editable.toString()) != null) {
            query = StringUtils.trim(text).toString();
        }
        if (query == null) {
            query = "";
        }

        MultiTypeListAdapter listener = this.listener;
        ObjectRef resultState = this.resultState;
        AudioEffectStore context = this.context;
        ObjectRef textState = this.textState;

        // An empty query empties the results at once and posts nothing, so the task removed above
        // stays cancelled.
        if (query.length() == 0) {
            textState.element = EmptyList.INSTANCE;
            DialogUtils.refreshResults(context, resultState, textState, listener);
        } else {
            IntHolder counter = this.requestCounter;
            // Incrementing before the task is built gives it its own id along with the shared
            // holder; for example, with the counter at 5 the task gets 6, and a later edit moves
            // the holder to 7.
            ++counter.value;
            // Debounce: only the latest request id is honoured by the task
            Runnable searchTask = new SearchTask(counter.value, context, listener, scope, counter,
                    textState, resultState, query);
            pendingTask.element = searchTask;
            // An edit within 350 ms removes this task before it runs, so only a pause in typing
            // lets a search start.
            handler.postDelayed(searchTask, 350L);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

}
