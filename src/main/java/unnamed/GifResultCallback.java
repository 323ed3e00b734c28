/*
 * Delivers the outcome of a GIF fetch into the panel's views, in one of two forms picked by kind
 * at construction: 0 reads a GifResult and fills the official adapter, and any other value reads a
 * GifListState and refills the general item adapter. A result counts only when its request id
 * still equals the panel's searchRequestId, so replies to superseded searches leave the views
 * untouched. Each handled result marks the panel loaded, hides the spinner, then shows either the
 * grid or a message.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class GifResultCallback implements ResultCallback9 {
    /**
     * Selects the branch in invoke: 0 expects a GifResult, every other value a GifListState, and a
     * mismatched object fails at the cast.
     */
    public final int kind;
    /**
     * Id of the search this callback was made for, compared against the panel's current
     * searchRequestId when the result arrives.
     */
    public final int requestId;
    public final EmojiGifStickerPanel fragment;

    /**
     * The panel reference is kept so the result can later reach its views and its current request
     * id.
     */
    public GifResultCallback(int requestId, EmojiGifStickerPanel gifFragment, int kind) {
        this.kind = kind;
        this.requestId = requestId;
        this.fragment = gifFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GifResult gifResult = (GifResult) obj;
                List<GifItem> list = gifResult.items;
                // A stale reply, for example requestId 3 arriving after the panel moved on to 4,
                // skips all view changes and only returns Unit.
                if (this.requestId == this.fragment.searchRequestId) {
                    this.fragment.gifLoaded = true;
                    View view = this.fragment.gifSpinner;
                    if (view != null) {
                        // The spinner is hidden before
                        // either the list or the empty message is shown.
                        view.setVisibility(View.GONE);
                        // Failure or an empty list both lead to the message, so success true with
                        // zero items still shows text rather than an empty grid.
                        if (!gifResult.success || !(!list.isEmpty())) {
                            TextView textView = this.fragment.gifEmpty;
                            if (textView != null) {
                                String str = gifResult.error;
                                // With no error text in the result, the fixed fallback is shown
                                // instead of an empty label.
                                if (str == null) {
                                    str = "GIFs coming soon.";
                                }
                                textView.setText(str);
                                // The grid is hidden as the message is shown, so only one of the
                                // two is visible at a time.
                                View view2 = this.fragment.gifRecycler;
                                if (view2 != null) {
                                    view2.setVisibility(View.GONE);
                                    TextView textView2 = this.fragment.gifEmpty;
                                    if (textView2 != null) {
                                        textView2.setVisibility(View.VISIBLE);
                                    } else {
                                        // Each unset view field ends in a thrown exception naming
                                        // that field, so these views must be bound before any
                                        // result arrives.
                                        Intrinsics.throwUninitializedPropertyAccessException("gifEmpty");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("gifRecycler");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gifEmpty");
                                throw null;
                            }
                        } else {
                            // Success with at least one item shows the grid and hands the list to
                            // the official adapter.
                            View view3 = this.fragment.gifRecycler;
                            if (view3 != null) {
                                view3.setVisibility(View.VISIBLE);
                                OfficialGifAdapter officialGifAdapter = this.fragment.officialGifAdapter;
                                if (officialGifAdapter != null) {
                                    officialGifAdapter.setItems(list);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("officialGifAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gifRecycler");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gifSpinner");
                        throw null;
                    }
                }
                // Unit is returned on every path, stale or handled, because the result is used
                // only for its effect on the views.
                return KotlinUnit.INSTANCE;
            default:
                // Mirrors kind 0, but the message is fixed text chosen by enabled instead of coming
                // from the result.
                GifListState gifListState = (GifListState) obj;
                List<GifItem> list2 = gifListState.items;
                // Same staleness guard as kind 0: only the reply to the current search touches the
                // views.
                if (this.requestId == this.fragment.searchRequestId) {
                    this.fragment.gifLoaded = true;
                    View view5 = this.fragment.gifSpinner;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                        // There are three outcomes. If enabled is false, "GIFs coming soon." shows.
                        // If ok is true and the list is non-empty, the grid is filled. Anything
                        // else shows "No GIFs found.".
                        if (!gifListState.enabled) {
                            TextView textView3 = this.fragment.gifEmpty;
                            if (textView3 != null) {
                                textView3.setText("GIFs coming soon.");
                                View view6 = this.fragment.gifRecycler;
                                if (view6 != null) {
                                    view6.setVisibility(View.GONE);
                                    TextView textView4 = this.fragment.gifEmpty;
                                    if (textView4 != null) {
                                        textView4.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("gifEmpty");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("gifRecycler");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gifEmpty");
                                throw null;
                            }
                        } else if (gifListState.ok && (!list2.isEmpty())) {
                            View view7 = this.fragment.gifRecycler;
                            if (view7 != null) {
                                view7.setVisibility(View.VISIBLE);
                                ItemAdapter gifAdapter = this.fragment.gifAdapter;
                                if (gifAdapter != null) {
                                    // The adapter's items are handled as a mutable ArrayList and
                                    // refilled in place, so the adapter keeps the same list
                                    // instance.
                                    ArrayList<GifItem> items = (ArrayList<GifItem>) gifAdapter.items;
                                    items.clear();
                                    items.addAll(list2);
                                    // A full data-set notification is needed because the whole
                                    // backing list was replaced and every row may differ.
                                    gifAdapter.notifyDataSetChanged();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("gifAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gifRecycler");
                                throw null;
                            }
                        } else {
                            // Reached when enabled is true but ok is false or the list is empty;
                            // for example ok true with zero items lands here.
                            TextView textView5 = this.fragment.gifEmpty;
                            if (textView5 != null) {
                                textView5.setText("No GIFs found.");
                                View view8 = this.fragment.gifRecycler;
                                if (view8 != null) {
                                    view8.setVisibility(View.GONE);
                                    TextView textView6 = this.fragment.gifEmpty;
                                    if (textView6 != null) {
                                        textView6.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("gifEmpty");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("gifRecycler");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gifEmpty");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gifSpinner");
                        throw null;
                    }
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
