package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranotix.dranotix.activity.ActivityListActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;

/**
 * Clicks of the Browse screen, by kind: 0 opens the search row, 1 closes it, 2 and 3 pick the
 * Browse and My Posts tabs, 4 opens the activity list (the bell), 5 opens the post composer, 6
 * opens the top bar's menu.
 */
public final class BrowseClickListener implements View.OnClickListener {
    public final MeetupBrowseFragment fragment;
    public final int kind;

    public BrowseClickListener(MeetupBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MeetupBrowseFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The search row replaces the tabs row and takes the keyboard; back closes it.
                BrowseBinding binding = fragment.binding;
                binding.browseTabsRow.setVisibility(View.GONE);
                binding.browseSearchRow.setAlpha(0f);
                binding.browseSearchRow.setVisibility(View.VISIBLE);
                binding.browseSearchRow.animate().alpha(1f).setDuration(120L).start();
                binding.browseSearchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.browseSearchInput, 0);
                fragment.menuProvider.setEnabled(true);
                return;
            }
            case 1:
                fragment.closeSearch();
                return;
            case 2:
                fragment.selectTab("browse");
                return;
            case 3:
                fragment.selectTab("myposts");
                return;
            case 4: {
                Context context = fragment.requireContext();
                context.startActivity(new Intent(context, ActivityListActivity.class));
                return;
            }
            case 5: {
                Context context = fragment.requireContext();
                context.startActivity(new Intent(context, ComposePostActivity.class));
                return;
            }
            default: {
                ChromeController chrome = fragment.chrome;
                if (chrome != null) {
                    new ProfileActions(chrome, 2).invoke();
                }
            }
        }
    }
}
