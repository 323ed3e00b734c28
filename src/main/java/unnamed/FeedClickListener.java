/*
 * One click listener class serves every click on the feed screen, and kind picks the action. Each
 * instance keeps its fragment and kind for its whole life. The tab kinds pass a fixed tab key to
 * onTabSelected. Kind 4 starts LiveBrowseActivity instead of selecting a tab. Kinds 0 and 1 hide
 * or show the top bar's search.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranotix.dranotix.live.LiveBrowseActivity;

/**
 * Clicks of the feed screen, by kind: 0 closes the search bar, 1 opens it, 2 opens the top bar's
 * menu, 3 For You, 4 Live (the live browser), 5 Following, 6 On TV, 7 Clips, 8 People.
 */
public final class FeedClickListener implements View.OnClickListener {
    public final MeetupFeedFragment fragment;
    public final int kind;

    public FeedClickListener(MeetupFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MeetupFeedFragment fragment = this.fragment;
        switch (kind) {
            // The search bar is hidden before closeSearch runs.
            case 0:
                fragment.hideSearchBar();
                fragment.closeSearch();
                return;
            case 1: {
                // The tabs give way to the top bar's search field, which takes the keyboard.
                FeedBinding binding = fragment.binding;
                // The binding is used with no null check, so this click is valid only while the
                // fragment's views are bound.
                binding.feedTabsBar.setVisibility(View.GONE);
                ((LinearLayout) binding.topBar.topbarSearchBar).setVisibility(View.VISIBLE);
                ((View) binding.topBar.topbarSearchCloseBtn).setVisibility(View.VISIBLE);
                EditText input = (EditText) binding.topBar.searchInput;
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, 0);
                // Remembers in lastTab the tab that was showing when search opened.
                fragment.lastTab = fragment.currentTab;
                return;
            }
            case 2: {
                ChromeController chrome = fragment.chrome;
                // When there is no chrome controller, the menu click does nothing.
                if (chrome != null) {
                    new ProfileActions(chrome, 2).invoke();
                }
                return;
            }
            case 3:
                fragment.onTabSelected("foryou");
                return;
            case 4: {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                Context context = fragment.requireContext();
                context.startActivity(new Intent(context, LiveBrowseActivity.class));
                return;
            }
            case 5:
                fragment.onTabSelected("following");
                return;
            case 6:
                fragment.onTabSelected("ontv");
                return;
            case 7:
                fragment.onTabSelected("clips");
                return;
            // Every kind not listed above selects People, including 8 and any larger value.
            default:
                fragment.onTabSelected("people");
        }
    }
}
