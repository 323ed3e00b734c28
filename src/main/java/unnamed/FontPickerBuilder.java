/*
 * Builds a font picker inside a given container, or forwards a chosen text size, depending on
 * which constructor made the object. In picker mode, the search box, the scrollable filter row,
 * the font list and a status label are added to the container in that order. The shared state
 * (catalog, download flag, chosen family, search text) is held in reference holders so that the
 * renderer, the text watcher and the loader thread all see the same values. One render runs at
 * once with the cached catalog, and a background thread is then started to load the catalog.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class FontPickerBuilder implements ResultCallback9 {
   public final ResultCallback9 callback;
   public final TimelineEditorActivity activity;
   // 0 builds the font picker, 1 forwards a size change
   public final int mode;

    /**
     * Only the argument order tells the two constructors apart: callback first selects mode 1,
     * activity first selects mode 0.
     */
    public FontPickerBuilder(ResultCallback9 callback, TimelineEditorActivity activity) {
        this.mode = 1;
        this.callback = callback;
        this.activity = activity;
    }

    public FontPickerBuilder(TimelineEditorActivity activity, ResultCallback9 callback) {
        this.mode = 0;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
   public final Object invoke(Object obj) {
      // Any mode other than 0 takes the size-forwarding branch.
      switch (mode) {
      case 0:
         LinearLayout listContainer = (LinearLayout) obj;
         listContainer.getClass();

         // The catalog starts from the cached copy, so the first render has something to show
         // before the loader thread finishes.
         ObjectRef catalog = new ObjectRef();
         catalog.element = FontRepository.loadCachedCatalog(activity);

         BooleanRef downloading = new BooleanRef();

         // The family filter starts at "All" and the search text starts empty, so the first render
         // applies no filtering.
         ObjectRef currentFamily = new ObjectRef();
         currentFamily.element = "All";

         ObjectRef searchQuery = new ObjectRef();
         searchQuery.element = "";

         TextView status = activity.createLabel("");

         EditText search = new EditText(activity.getThemeWrapper());
         search.setHint("Search fonts (name or folder)");
         search.setTextColor(-1);
         search.setHintTextColor(activity.colorOverlay);
         search.setTextSize(13f);
         search.setSingleLine(true);
         GradientDrawable searchBg = new GradientDrawable();
         searchBg.setColor(0x14FFFFFF);
         searchBg.setCornerRadius(activity.dpToPx(10));
         search.setBackground(searchBg);
         search.setPadding(activity.dpToPx(12), activity.dpToPx(9), activity.dpToPx(12), activity.dpToPx(9));
         listContainer.addView(search);

         LinearLayout filterRow = new LinearLayout(activity);
         filterRow.setOrientation(LinearLayout.HORIZONTAL);
         filterRow.setPadding(0, activity.dpToPx(8), 0, activity.dpToPx(4));
         HorizontalScrollView filterPill = new HorizontalScrollView(activity);
         filterPill.setHorizontalScrollBarEnabled(false);
         filterPill.addView(filterRow);
         listContainer.addView(filterPill);

         LinearLayout fontListContainer = new LinearLayout(activity);
         fontListContainer.setOrientation(LinearLayout.VERTICAL);
         listContainer.addView(fontListContainer);
         listContainer.addView(status);

         // The holder is created before the renderer and passed into it, so the renderer can reach
         // itself through the same holder the text watcher uses.
         ObjectRef render = new ObjectRef();
         render.element = new FontListRenderer(catalog, filterRow, currentFamily, searchQuery, fontListContainer, activity, downloading, status, render, callback);

         search.addTextChangedListener(new RenderingTextWatcher(searchQuery, render, 0));

         // The holder was filled just above, so the uninitialized-property branch is not taken
         // here.
         Object renderCallback = render.element;
         if (renderCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("render");
            throw null;
         }
         ((Action2) renderCallback).invoke();

         // The loader runs off the UI thread with the same catalog, download flag and render
         // holders that the first render used.
         new Thread(new CatalogLoader(activity, downloading, catalog, render, 1)).start();

         return KotlinUnit.INSTANCE;

      default:
         // The size is sent to the callback first, and playback is refreshed afterwards.
         Float size = (Float) obj;
         size.getClass();
         int boxIndex = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         this.callback.invoke(size);
         activity.refreshPlayback();
         return KotlinUnit.INSTANCE;
      }
   }
}
