/*
 * Waits 350 ms after the last edit of the search box, then posts the trimmed text to the fragment
 * as a DispatchTask.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Searches Browse 350 ms after the last edit of its search box. */
public final class BrowseSearchWatcher implements TextWatcher {
    public final MeetupBrowseFragment fragment;

    public BrowseSearchWatcher(MeetupBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Passing null clears every pending callback on mainHandler. Typing "a", "ab", "abc"
        // within 350 ms leaves only the "abc" search.
        fragment.mainHandler.removeCallbacksAndMessages(null);
        // A null editable searches with an empty query; "  cat " searches "cat".
        String query = editable != null ? editable.toString().trim() : "";
        fragment.mainHandler.postDelayed(new DispatchTask(0, fragment, query), 350L);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
