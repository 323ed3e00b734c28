/*
 * Debounces search input. On each edit, afterTextChanged normalises the text and cancels the task
 * posted for the previous edit. For queries of two or more characters, it bumps a shared
 * generation counter and posts a new search task 250 ms later. The ObjectRef and IntHolder are
 * shared with the tasks and callbacks it creates, so the counter lets a finished search see
 * whether a newer edit has happened since. Variant 0 also starts a cache lookup at once for the
 * lowercased query; variant 1 only posts the delayed task, and runs its TaskSwitch for short
 * queries.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * One watcher with two behaviours, picked by the constructor used: variant 1 (the new-call sheet)
 * uses its TaskSwitch, SheetViews and ItemAdapter. Variant 0 uses a RecyclerView, a
 * ChatInboxFragment and an EditText. Fields are typed Object because their meaning depends on the
 * variant.
 */
public final class SearchTextWatcher2 implements TextWatcher {
    public final int variant;
    /**
     * Holds the runnable posted for the last edit, so the next edit can remove it from the handler
     * before posting another.
     */
    public final ObjectRef pendingSearch;
    public final Object suggestionsView;
    /**
     * Counter shared with every task and callback created here; afterTextChanged increments it
     * once for each search it starts.
     */
    public final IntHolder searchGeneration;
    public final Object host;
    /**
     * Used both to post the delayed task and to cancel the pending one, so both calls must go
     * through this same Handler.
     */
    public final Handler handler;
    public final Object callbackTarget;

    /**
     * Sets variant 1, whose branch casts host to SheetViews and callbackTarget to ItemAdapter.
     */
    public SearchTextWatcher2(ObjectRef pendingSearch, TaskSwitch suggestionsView, IntHolder searchGeneration, Handler handler, SheetViews host, ItemAdapter callbackTarget) {
        // The parameter types here fix variant 1, and its branch later casts host and
        // callbackTarget back to exactly these types.
        variant = 1;
        this.pendingSearch = pendingSearch;
        this.suggestionsView = suggestionsView;
        this.searchGeneration = searchGeneration;
        this.handler = handler;
        this.host = host;
        this.callbackTarget = callbackTarget;
    }

    private final void beforeTextChangedHandles(int start, int count, int after, CharSequence text) {}

    private final void onTextChangedHandles(int start, int before, int count, CharSequence text) {}

    private final void beforeTextChangedQuery(int start, int count, int after, CharSequence text) {}

    private final void onTextChangedQuery(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        int variant = this.variant;
        Object callbackTarget = this.callbackTarget;
        Object host = this.host;
        Object suggestionsView = this.suggestionsView;
        String query = null;
        ObjectRef pendingSearch = this.pendingSearch;
        Handler handler = this.handler;
        switch (variant) {
            case 0:
                {
                    EditText input = (EditText) callbackTarget;
                    ChatInboxFragment fragment = (ChatInboxFragment) host;
                    RecyclerView list = (RecyclerView) suggestionsView;
                    // A null editable, or null from any step, leaves query null. It then becomes
                    // the empty string below and so counts as a short query.
                    if (editable != null) {
                        String text = editable.toString();
                        if (text != null) {
                            String trimmed = StringUtils.trim(text).toString();
                            if (trimmed != null) {
                                query = Strings.removePrefix(trimmed, "@");
                            }
                        }
                    }
                    if (query == null) {
                        query = "";
                    }
                    // Cancelling first collapses fast typing into one search: typing 'abc' within
                    // 250 ms posts three tasks, but the first two are removed before they run.
                    Runnable runnable = (Runnable) pendingSearch.element;
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    // Queries of 0 or 1 characters start nothing and leave the generation
                    // unchanged; the pending task has already been cancelled above.
                    if (query.length() < 2) {
                        // The list takes no layout space while hidden.
                        list.setVisibility(View.GONE);
                    } else {
                        // Each new query bumps the generation so stale results can be ignored
                        IntHolder generationHolder = searchGeneration;
                        int generation = ++generationHolder.value;
                        Context context = fragment.requireContext();
                        CachedHandlesCallback callback = new CachedHandlesCallback(fragment, generation, generationHolder, list, input);
                        // Locale.ROOT keeps lowercasing independent of the device language.
                        // Lowercasing the key lets 'Ab' and 'ab' share one cache entry,
                        // 'q:handles:ab'.
                        String lowerQuery = query.toLowerCase(Locale.ROOT);
                        String key = "q:handles:".concat(lowerQuery);
                        // Variant 27 is the ResultMapper case that builds ChatSearchHit objects,
                        // treating empty photo values as null.
                        ResultMapper mapper = new ResultMapper(27);
                        ChatCache.fetchMessagesAsync(context, key, new SwitchCallback(27, callback, mapper));
                        // The live search runs only after the input has been idle for 250 ms
                        DeferredActionRunnable task = new DeferredActionRunnable(generation, fragment, generationHolder, input, list, query);
                        // Stored before posting, so the next edit finds and cancels this exact
                        // task.
                        pendingSearch.element = task;
                        handler.postDelayed(task, 250L);
                    }
                    return;
                }
            default:
                {
                    if (editable != null) {
                        String text = editable.toString();
                        if (text != null) {
                            String trimmed = StringUtils.trim(text).toString();
                            if (trimmed != null) {
                                query = Strings.removePrefix(trimmed, "@");
                            }
                        }
                    }
                    if (query == null) {
                        query = "";
                    }
                    Runnable runnable = (Runnable) pendingSearch.element;
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (query.length() < 2) {
                        ((TaskSwitch) suggestionsView).invoke();
                    } else {
                        IntHolder generationHolder = searchGeneration;
                        int generation = ++generationHolder.value;
                        SheetViews requester = (SheetViews) host;
                        ItemAdapter consumer = (ItemAdapter) callbackTarget;
                        // Unlike variant 0, no cache lookup runs first; only the delayed task is
                        // posted.
                        MultiTaskRunnable task = new MultiTaskRunnable(query, requester, generation, generationHolder, consumer, 3);
                        pendingSearch.element = task;
                        handler.postDelayed(task, 250L);
                    }
                    return;
                }
        }
    }

    /**
     * Nothing happens before or during an edit; all work waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int mode = variant;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int mode = variant;
    }

    /**
     * Variant 0 constructor: the fragment supplies the Context for the cache lookup, and the list
     * and input are passed to the callback and the delayed task.
     */
    public SearchTextWatcher2(ObjectRef pendingSearch, RecyclerView suggestionsView, IntHolder searchGeneration, ChatInboxFragment host, Handler handler, EditText callbackTarget) {
        variant = 0;
        this.pendingSearch = pendingSearch;
        this.suggestionsView = suggestionsView;
        this.searchGeneration = searchGeneration;
        this.host = host;
        this.handler = handler;
        this.callbackTarget = callbackTarget;
    }
}
