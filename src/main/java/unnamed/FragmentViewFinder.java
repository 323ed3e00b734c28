/*
 * Finds views by id inside a fragment's root view, failing when the fragment has no view yet;
 * callers can check hasView first.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
    public final BaseFragment fragment;

    public FragmentViewFinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findView(int id) {
        BaseFragment baseFragment = fragment;
        View view = baseFragment.mView;
        if (view != null) {
            return view.findViewById(id);
        }
        // With no root view, an error naming the fragment is passed to throwIllegalStateMessage.
        // The null return is reached only if that call returns.
        DispatchingAdapter.throwIllegalStateMessage(StringHelpers.concat3("Fragment ", baseFragment, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasView() {
        return fragment.mView != null;
    }
}
