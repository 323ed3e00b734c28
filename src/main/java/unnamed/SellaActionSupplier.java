/*
 * An Action2 bound to a listing detail activity and a Listing. Its invoke picks one of four
 * actions by index and always returns KotlinUnit.INSTANCE. Indices 0, 1 and 2 open a
 * PostingBottomSheet for an offer, a store review or an ad report, each only when the Listing
 * field it needs is non-null. Any other index starts SellaSafetyTipsActivity. All sheets share one
 * fragment tag.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.sella.SellaSafetyTipsActivity;

import java.util.List;

public final class SellaActionSupplier implements Action2
{
	public final int index;
	public final SellaDetailActivity activity;
	public final Listing state;

	public SellaActionSupplier(final SellaDetailActivity activity, final Listing state, final int index)
	{
		this.index = index;
		this.activity = activity;
		this.state = state;
	}

	@Override
	public final Object invoke()
	{
		final int index = this.index;
		final KotlinUnit instance = KotlinUnit.INSTANCE;
		final SellaDetailActivity activity = this.activity;
		final Listing state = this.state;
		switch (index)
		{
			case 0:
			{
				// The offer sheet needs offerId, which is passed on to OfferSubmitAction.
				final String u = state.offerId;
				if (u != null)
				{
					final ResponseMapper sheetContent = new ResponseMapper(13);
					final OfferSubmitAction offerSubmitAction = new OfferSubmitAction(activity, u, 1);
					final EditorAction2 editorAction2 = new EditorAction2(activity, "Make an offer", "The seller gets your offer and your number so they can come back to you.", sheetContent, "Send offer", offerSubmitAction);
					// The sheet is skipped while the activity is finishing or when
					// activity.getSupportFragmentManager().isStateSaved() is true.
					if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved())
					{
						// show commits a fragment transaction, which FragmentManager refuses once
						// state has been saved.
						final PostingBottomSheet sheet = new PostingBottomSheet();
						sheet.bottomContent = editorAction2;
						sheet.show(activity.getSupportFragmentManager(), "sella_sheet");
					}
				}
				return instance;
			}
			case 1:
			{
				final String t = state.reviewEndpoint;
				if (t != null)
				{
					// One IntHolder, starting at 5, is given to both ActionDispatcher4 and
					// UiActionHandler, so they work on the same value.
					final IntHolder intHolder = new IntHolder();
					intHolder.value = 5;
					final ActionDispatcher4 actionDispatcher4 = new ActionDispatcher4(8, activity, intHolder);
					final UiActionHandler uiActionHandler = new UiActionHandler(t, intHolder, activity, 2);
					final EditorAction2 editorAction3 = new EditorAction2(activity, "Review this store", "Your review is about the seller, not this one ad.", actionDispatcher4, "Post review", uiActionHandler);
					if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved())
					{
						final PostingBottomSheet sheet = new PostingBottomSheet();
						sheet.bottomContent = editorAction3;
						sheet.show(activity.getSupportFragmentManager(), "sella_sheet");
					}
				}
				return instance;
			}
			case 2:
			{
				final String v = state.reportId;
				if (v != null)
				{
					// The same six-entry list goes to both SwitchingConsumer and
					// DialogActionHandler, so they share one set of options.
					final List reasons = ListUtils.listOf(new String[]{"It looks like a scam", "Counterfeit or stolen goods", "Wrong or misleading description", "Offensive or prohibited", "Already sold", "Other"});
					final SwitchingConsumer switchingConsumer = new SwitchingConsumer(activity, reasons, v, 13);
					final DialogActionHandler dialogActionHandler = new DialogActionHandler(activity, "Report this ad", reasons, -1, switchingConsumer);
					if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved())
					{
						final PostingBottomSheet sheet = new PostingBottomSheet();
						sheet.bottomContent = dialogActionHandler;
						sheet.show(activity.getSupportFragmentManager(), "sella_sheet");
					}
				}
				return instance;
			}
			// Reached for every index other than 0, 1 and 2.
			default:
			{
				final String h = state.item.categorySlug;
				// Always started, with whatever category the listing holds (its slug, which the tips' categories are keyed by).
				final Intent putExtra = new Intent(activity, SellaSafetyTipsActivity.class).putExtra("category", h);
				activity.startActivity(putExtra);
				return instance;
			}
		}
	}
}
