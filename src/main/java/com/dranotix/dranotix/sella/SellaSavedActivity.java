package com.dranotix.dranotix.sella;

import android.os.Bundle;

import unnamed.ActionDispatcher2;
import unnamed.ApiClient2;
import unnamed.BaseFormActivity;
import unnamed.SwitchCallback2;

/**
 * The user's saved and liked items; one flag decides which of the two lists is loaded.
 */
public final class SellaSavedActivity extends BaseFormActivity {

    public boolean isLoading;
    // which of the two lists is shown
    public boolean showLiked;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("Saved & liked");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the only place the list is fetched.
        // Returning to the screen fetches it again.
        loadList();
    }

    public final void loadList() {
        // The loader is shown only while isLoading is false.
        showLoading(!isLoading);
        SwitchCallback2 callback = new SwitchCallback2(8, this);
        // showLiked picks which of the two lists is fetched. The same callback handles either
        // result.
        new ActionDispatcher2(1, ApiClient2.INSTANCE, ApiClient2.class, showLiked ? "fetchLiked" : "fetchSaved",
                showLiked ? "fetchLiked" : "fetchSaved", 0, 0, showLiked ? 15 : 16).invoke(callback);
    }
}
