/*
 * Parameterless action bound to a posting activity; its kind picks one of four jobs. Kind 0
 * validates the form and submits it. Kinds 1, 2 and any other value open a bottom-sheet picker for
 * category, county or condition. Submission stops at the first failed check with a toast; on
 * success it sets the posting flag, shows loading, and hands a field map to the activity's
 * executor. Each picker copies display labels, passes the current index and a SelectionCallback
 * with its own kind, and shows only while the activity is live. Every branch returns the Unit
 * singleton.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SellaPostDialogs implements Action2 {
    public final int kind;
    public final SellaPostActivity activity;

    /**
     * The kind is fixed at construction, so one instance always performs the same job.
     */
    public SellaPostDialogs(SellaPostActivity sellaPostActivity, int i) {
        this.kind = i;
        this.activity = sellaPostActivity;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        int i = this.kind;
        SellaPostActivity sellaPostActivity = this.activity;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (i) {
            case 0:
                // Repeat taps are ignored while isPosting is set.
                if (sellaPostActivity.isPosting) {
                    return kotlinUnit;
                }
                EditText editText = sellaPostActivity.titleField;
                // When the view is unset, the helper reports the uninitialized property; the throw
                // null after it ends the path either way.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
                // The title is checked after trimming, so "ab " becomes "ab" and is rejected for
                // being shorter than 3 characters.
                if (StringHelpers.trim(editText.getText().toString()).toString().length() < 3) {
                    BaseFormActivity.showToast(sellaPostActivity, "Give the ad a title.");
                    return kotlinUnit;
                }
                int categoryCount = sellaPostActivity.categories.size();
                int categoryIndex = sellaPostActivity.categoryIndex;
                // The index must lie in [0, size). An index of -1 or an empty list both fail, so
                // an unchosen category triggers this toast.
                if (categoryIndex < 0 || categoryIndex >= categoryCount) {
                    BaseFormActivity.showToast(sellaPostActivity, "Choose a category.");
                    return kotlinUnit;
                }
                int countyCount = sellaPostActivity.counties.size();
                int countyIndex = sellaPostActivity.countyIndex;
                if (countyIndex < 0 || countyIndex >= countyCount) {
                    BaseFormActivity.showToast(sellaPostActivity, "Choose a county.");
                    return kotlinUnit;
                } else if (sellaPostActivity.selectedPhotos.isEmpty()) {
                    BaseFormActivity.showToast(sellaPostActivity, "Add at least one photo.");
                    return kotlinUnit;
                } else {
                    // The flag is set before the request is queued, so the guard at the top blocks
                    // a second submission while this one is in flight.
                    sellaPostActivity.isPosting = true;
                    sellaPostActivity.showLoading(true);
                    EditText titleText = sellaPostActivity.titleField;
                    if (titleText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title");
                        throw null;
                    }
                    // Six fixed entries; negotiable may be added after them.
                    Pair2[] fields = new Pair2[6];
                    fields[0] = new Pair2("title", HashUtils.textOf(titleText));
                    EditText priceText = sellaPostActivity.priceField;
                    if (priceText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("price");
                        throw null;
                    }
                    fields[1] = new Pair2("price", HashUtils.textOf(priceText));
                    EditText descriptionText = sellaPostActivity.descriptionField;
                    if (descriptionText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("description");
                        throw null;
                    }
                    fields[2] = new Pair2("description", HashUtils.textOf(descriptionText));
                    // conditionIndex is not range-checked above, so it must already be valid. The
                    // value sent is the pair's first element, while the picker shows its second.
                    fields[3] = new Pair2("condition", ((Pair2) sellaPostActivity.conditions.get(sellaPostActivity.conditionIndex)).first);
                    fields[4] = new Pair2("category", ((Category) sellaPostActivity.categories.get(sellaPostActivity.categoryIndex)).slug);
                    // The county goes out as its numeric id turned into a string; the category
                    // goes out as its slug.
                    fields[5] = new Pair2("county_id", String.valueOf(((County) sellaPostActivity.counties.get(sellaPostActivity.countyIndex)).id));
                    Map linkedMapOf = MapFactory.linkedMapOf(fields);
                    CompoundButton compoundButton = sellaPostActivity.negotiableSwitch;
                    if (compoundButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("negotiable");
                        throw null;
                    }
                    // Only a checked switch adds negotiable=1; an unchecked switch sends no key at
                    // all.
                    if (compoundButton.isChecked()) {
                        linkedMapOf.put("negotiable", "1");
                    }
                    // The request is handed to the activity's ioExecutor, carrying the activity
                    // and the map; the method returns without waiting for it.
                    sellaPostActivity.ioExecutor.execute(new ApiRequest(15, sellaPostActivity, linkedMapOf));
                    return kotlinUnit;
                }
            case 1:
                // Names are collected in list order, so a position in the picker equals an index
                // into categories.
                Iterable iterable = sellaPostActivity.categories;
                ArrayList arrayList = new ArrayList(ListUtils.sizeHint(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Category) it.next()).name);
                }
                int selectedCategory = sellaPostActivity.categoryIndex;
                // Callback kind 3 goes with categories; counties use 1 and conditions use 0.
                SelectionCallback selectionCallback = new SelectionCallback(sellaPostActivity, 3);
                DialogActionHandler dialogActionHandler = new DialogActionHandler(sellaPostActivity, "Category", arrayList, selectedCategory, selectionCallback);
                // Showing a fragment after state is saved is not allowed, so the sheet is skipped
                // when the activity is finishing or its state is saved. The call still returns
                // normally.
                if (!sellaPostActivity.isFinishing() && !sellaPostActivity.getSupportFragmentManager().isStateSaved()) {
                    PostingBottomSheet postingBottomSheet = new PostingBottomSheet();
                    postingBottomSheet.bottomContent = dialogActionHandler;
                    // All three pickers share the tag sella_sheet.
                    postingBottomSheet.show(sellaPostActivity.getSupportFragmentManager(), "sella_sheet");
                    return kotlinUnit;
                }
                return kotlinUnit;
            case 2:
                Iterable iterable2 = sellaPostActivity.counties;
                ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((County) it2.next()).name);
                }
                // The current countyIndex, possibly -1, is passed so the sheet can mark the
                // existing choice.
                int selectedCounty = sellaPostActivity.countyIndex;
                SelectionCallback selectionCallback2 = new SelectionCallback(sellaPostActivity, 1);
                DialogActionHandler dialogActionHandler2 = new DialogActionHandler(sellaPostActivity, "County", arrayList2, selectedCounty, selectionCallback2);
                if (!sellaPostActivity.isFinishing() && !sellaPostActivity.getSupportFragmentManager().isStateSaved()) {
                    PostingBottomSheet postingBottomSheet2 = new PostingBottomSheet();
                    postingBottomSheet2.bottomContent = dialogActionHandler2;
                    postingBottomSheet2.show(sellaPostActivity.getSupportFragmentManager(), "sella_sheet");
                    return kotlinUnit;
                }
                return kotlinUnit;
            default:
                // Every kind other than 0, 1 and 2 lands here; each condition is a pair whose
                // second element is the label shown.
                Iterable iterable3 = sellaPostActivity.conditions;
                ArrayList arrayList3 = new ArrayList(ListUtils.sizeHint(iterable3, 10));
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    arrayList3.add((String) ((Pair2) it3.next()).second);
                }
                int selectedCondition = sellaPostActivity.conditionIndex;
                SelectionCallback selectionCallback3 = new SelectionCallback(sellaPostActivity, 0);
                DialogActionHandler dialogActionHandler3 = new DialogActionHandler(sellaPostActivity, "Condition", arrayList3, selectedCondition, selectionCallback3);
                if (!sellaPostActivity.isFinishing() && !sellaPostActivity.getSupportFragmentManager().isStateSaved()) {
                    PostingBottomSheet postingBottomSheet3 = new PostingBottomSheet();
                    postingBottomSheet3.bottomContent = dialogActionHandler3;
                    postingBottomSheet3.show(sellaPostActivity.getSupportFragmentManager(), "sella_sheet");
                    return kotlinUnit;
                }
                return kotlinUnit;
        }
    }
}
