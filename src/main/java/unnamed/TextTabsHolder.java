/*
 * RecyclerView view holder for a row of four text buttons. It stores the binding, seven callbacks,
 * a selection controller and the shared message texts. Every argument after the binding is
 * null-checked in order, and the first null one makes the constructor throw a NullPointerException
 * before any field is set.
 */
package unnamed;

import android.widget.TextView;

import java.util.List;

public final class TextTabsHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ThemBubbleBinding binding;
    public final ResultCallback9 firstAdapter;
    public final ResultCallback9 secondAdapter;
    public final ResultCallback9 thirdAdapter;
    public final ResultCallback9 navigator;
    public final ResultCallback9 fourthAdapter;
    public final ResultCallback9 fifthAdapter;
    public final ResultCallback9 sixthAdapter;
    public final SelectionController provider;
    /** Texts shown in place of messages' own, by message id. */
    public final MessageTexts textUpdates = MessageTexts.SHARED;
    /**
     * The four bubble buttons, kept in binding order and built once in the constructor.
     */
    public final List tabViews;

    public TextTabsHolder(ThemBubbleBinding tabsListBinding, ActionDispatcher2 adapterProvider,
                   ActionDispatcher2 filterProvider, ActionDispatcher2 sortProvider,
                   ResultCallback9 bucketDropdownParamsProvider, ActionDispatcher2 localeProvider,
                   ChatThreadAction params, ChatThreadAction params2, SelectionController contentKindProvider) {
        // super needs rootView, so a null binding fails here with a NullPointerException before
        // the argument checks run.
        super(tabsListBinding.rootView);
        // Each nested check guards one argument, and its matching throw null sits at the same
        // depth below. The last throw in the constructor therefore belongs to adapterProvider.
        if (adapterProvider != null) {
            if (filterProvider != null) {
                if (sortProvider != null) {
                    if (bucketDropdownParamsProvider != null) {
                        if (localeProvider != null) {
                            if (params != null) {
                                if (params2 != null) {
                                    if (contentKindProvider != null) {
                                        // Field names do not follow parameter names. For example,
                                        // bucketDropdownParamsProvider is stored in navigator and
                                        // contentKindProvider in provider.
                                        binding = tabsListBinding;
                                        firstAdapter = adapterProvider;
                                        secondAdapter = filterProvider;
                                        thirdAdapter = sortProvider;
                                        navigator = bucketDropdownParamsProvider;
                                        fourthAdapter = localeProvider;
                                        fifthAdapter = params;
                                        sixthAdapter = params2;
                                        provider = contentKindProvider;
                                        // Buttons are listed first to fourth, so index 0 is bubbleBtn1.
                                        // Keep this order in step with any lookup by index.
                                        tabViews = ListUtils.listOf(new TextView[]{tabsListBinding.bubbleBtn1, tabsListBinding.bubbleBtn2, tabsListBinding.bubbleBtn3, tabsListBinding.bubbleBtn4});
                                        // Returning here skips the throw statements below, each of
                                        // which runs only when its argument is null.
                                        return;
                                    }
                                    throw null;
                                }
                                throw null;
                            }
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }
}
