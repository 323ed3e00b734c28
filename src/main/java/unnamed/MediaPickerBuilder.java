/*
 * Rebuilds the editor's resource picker each time invoke runs. It reads the media type, the chosen
 * source chip, the search text, the catalog and the saved-post list from shared ObjectRef holders,
 * which the chip and card listeners also receive. The type picks catalog entries by kind and sets
 * which chips exist. The chosen chip and then the search text narrow both the catalog and the
 * saved posts. Every call clears and recreates the views, and thumbnails load on background
 * threads.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Rebuilds the media picker: source filter chips across the top, then the tiles saved from
// posts, then the catalog tiles, and finally the line telling how much is stored on this phone.
public final class MediaPickerBuilder implements Action2 {
  /**
   * Holds the media type string. The code compares it with "photo", "video" and "audio", and
   * matches it against each catalog entry's kind.
   */
  public final ObjectRef filter;
  /**
   * Holds the EditorResource list. If it is empty while loadState's element is false, the picker
   * reports that the catalog is still loading.
   */
  public final ObjectRef catalog;
  public final LinearLayout tabsRow;
  /**
   * Holds the selected chip's text: "All", "On this phone", "From posts" or a category name. It
   * must be a non-null string, because switching on a null String throws NullPointerException.
   */
  public final ObjectRef sourceFilter;
  /**
   * Holds the raw search text, which is trimmed and lower-cased before matching.
   */
  public final ObjectRef searchQuery;
  public final LinearLayout resultsContainer;
  /**
   * Holds the SavedMedia list shown as saved-post tiles. It is also passed to each saved tile's
   * long-click listener.
   */
  public final ObjectRef libraryItems;
  public final TimelineEditorActivity activity;
  public final BooleanRef loadState;
  public final TextView statusText;
  public final ObjectRef selectionCallback;

  public MediaPickerBuilder(
      ObjectRef filter,
      ObjectRef catalog,
      LinearLayout tabsRow,
      ObjectRef sourceFilter,
      ObjectRef searchQuery,
      LinearLayout resultsContainer,
      ObjectRef libraryItems,
      TimelineEditorActivity activity,
      BooleanRef loadState,
      TextView statusText,
      ObjectRef selectionCallback) {
    this.filter = filter;
    this.catalog = catalog;
    this.tabsRow = tabsRow;
    this.sourceFilter = sourceFilter;
    this.searchQuery = searchQuery;
    this.resultsContainer = resultsContainer;
    this.libraryItems = libraryItems;
    this.activity = activity;
    this.loadState = loadState;
    this.statusText = statusText;
    this.selectionCallback = selectionCallback;
  }

  @Override
  public final Object invoke() {
    TimelineEditorActivity activity = this.activity;
    int accent = activity.accentColor;
    int secondary = activity.secondaryTextColor;
    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
    ObjectRef filter = this.filter;
    ObjectRef catalog = this.catalog;
    List branchBySource;
    // For "photo" no catalog entries are used. Otherwise only entries whose kind equals the type
    // string are kept, so a type that matches no kind yields an empty list.
    if (Intrinsics.areEqual(filter.element, "photo")) {
      // "photo" skips the catalog — posts only
      branchBySource = EmptyList.INSTANCE;
    } else {
      ArrayList typeFiltered = new ArrayList<>();
      for (Object element : (Iterable) catalog.element) {
        if (((EditorResource) element).kind.equals(filter.element)) {
          typeFiltered.add(element);
        }
      }
      branchBySource = typeFiltered;
    }
    List availableSources;
    // Photo offers only the "From posts" chip. Other types get "All" and "On this phone", then
    // "From posts" for video only, then the sorted distinct categories of the type-matched
    // entries. Example: video entries in Nature, City and Nature give All, On this phone, From
    // posts, City, Nature.
    if (Intrinsics.areEqual(filter.element, "photo")) {
      availableSources = ListUtils.listOf("From posts");
    } else {
      List catalogFilters = ListUtils.plus((Collection) ListUtils.listOf(new String[] {"All", "On this phone"}),
          (Iterable) (Intrinsics.areEqual(filter.element, "video")
              ? ListUtils.listOf("From posts")
              : EmptyList.INSTANCE));
      Iterable resources = (Iterable) branchBySource;
      ArrayList categories = new ArrayList<>(ListUtils.sizeHint(resources, 10));
      for (EditorResource resource : (Iterable<EditorResource>) resources) {
        categories.add(resource.category);
      }
      availableSources = ListUtils.plus(catalogFilters, (Iterable)
          ListUtils.distinct((Iterable) ListUtils.sorted(ListUtils.asList(categories))));
    }
    ViewGroup tabsRow = this.tabsRow;
    // Old chips are removed first, so each call shows a single fresh row.
    tabsRow.removeAllViews();
    Iterator sourceIterator = ((Iterable) availableSources).iterator();
    ObjectRef sourceFilter;
    ObjectRef selectionCallback;
    // The two holders are read before the hasNext check, so both are set after the loop even when
    // there are no chips.
    while (true) {
      boolean hasNext = sourceIterator.hasNext();
      sourceFilter = this.sourceFilter;
      selectionCallback = this.selectionCallback;
      if (!hasNext) {
        break;
      }
      String entry = (String) sourceIterator.next();
      TextView chip = new TextView(activity);
      // A chip is marked selected only when its text equals the stored source filter. A stored
      // value that matches no chip leaves every chip unselected.
      boolean selected = Intrinsics.areEqual(entry, sourceFilter.element);
      // Categories get a folder icon, "From posts" an arrow, the fixed filters none
      String icon = entry.equals("From posts") ? "↘ "
          : entry.equals("All") || entry.equals("On this phone") ? "" : "📁 ";
      chip.setText(icon.concat(entry));
      chip.setTextSize(11.0f);
      chip.setTypeface(FontDefaults.bold);
      chip.setTextColor(selected ? accent : secondary);
      GradientDrawable backgroundDrawable = Registry.createPaddedBackground(chip, activity.dpToPx(12), activity.dpToPx(6), activity.dpToPx(12), activity.dpToPx(6));
      backgroundDrawable.setColor(selected ? 872361361 : 352321535);
      backgroundDrawable.setCornerRadius(activity.dpToPx(10));
      chip.setBackground(backgroundDrawable);
      // -2 is WRAP_CONTENT for both width and height.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
      layoutParams.rightMargin = activity.dpToPx(6);
      chip.setLayoutParams(layoutParams);
      chip.setOnClickListener(new FilterClickListener(sourceFilter, entry, selectionCallback, 1));
      tabsRow.addView(chip);
    }
    String sourceMode = (String) sourceFilter.element;
    List filteredResources;
    // Narrows the type-matched catalog by source. "From posts" hides the catalog and "On this
    // phone" keeps entries with a non-empty local file. "All" keeps every entry. Any other text is
    // treated as a category name and must match exactly.
    switch (sourceMode) {
      case "From posts":
        filteredResources = EmptyList.INSTANCE;
        break;
      case "On this phone":
        {
          ArrayList downloaded = new ArrayList<>();
          for (Object element : (Iterable) branchBySource) {
            // File.length returns 0 for a missing file, so only files that exist and are non-empty
            // count as downloaded.
            if (EditorUtils.resourceFile(activity, (EditorResource) element).length() > 0L) {
              downloaded.add(element);
            }
          }
          filteredResources = downloaded;
          break;
        }
      case "All":
        filteredResources = branchBySource;
        break;
      default:
        {
          ArrayList categoryMatch = new ArrayList<>();
          for (Object element : (Iterable) branchBySource) {
            if (((EditorResource) element).category.equals(sourceFilter.element)) {
              categoryMatch.add(element);
            }
          }
          filteredResources = categoryMatch;
          break;
        }
    }
    ObjectRef searchQuery = this.searchQuery;
    // An empty or all-space query leaves the list unchanged. Otherwise an entry stays when its
    // lower-cased title or category contains the query. Example: " Rain " becomes "rain" and
    // matches the title "Rainy Street".
    String searchTerm = StringUtils.trim((String) searchQuery.element).toString().toLowerCase(Locale.ROOT);
    if (searchTerm.length() != 0) {
      ArrayList contentMatch = new ArrayList<>();
      for (Object element : (Iterable) filteredResources) {
        EditorResource it = (EditorResource) element;
        String titleLower = it.title.toLowerCase(Locale.ROOT);
        if (!Strings.contains(titleLower, searchTerm, false)) {
          String category = it.category.toLowerCase(Locale.ROOT);
          if (!Strings.contains(category, searchTerm, false)) {
            continue;
          }
        }
        contentMatch.add(element);
      }
      filteredResources = contentMatch;
    }
    ViewGroup resultsContainer = this.resultsContainer;
    resultsContainer.removeAllViews();
    // Built from the same holder the same way, so the saved posts below are searched with the same
    // term.
    String searchTerm2 = StringUtils.trim((String) searchQuery.element).toString().toLowerCase(Locale.ROOT);
    // Saved posts are listed only for non-audio types, and only under the All, On this phone or
    // From posts chips, never under a category chip.
    boolean isAudio = Intrinsics.areEqual(filter.element, "audio");
    ObjectRef libraryItems = this.libraryItems;
    List localItems = EmptyList.INSTANCE;
    if (!isAudio && ListUtils.listOf(new String[] {"All", "On this phone", "From posts"}).contains(sourceFilter.element)) {
      ArrayList filteredMedia = new ArrayList<>();
      for (Object element : (Iterable) libraryItems.element) {
        SavedMedia it = (SavedMedia) element;
        // Keeps video saves when the type is video and non-video saves otherwise. A search then
        // keeps an item when its handle or caption contains the term; a null caption counts as
        // empty.
        if (it.kind.equals("video") == Intrinsics.areEqual(filter.element, "video")) {
          if (searchTerm2.length() != 0) {
            String handleLower = it.handle.toLowerCase(Locale.ROOT);
            if (!Strings.contains(handleLower, searchTerm2, false)) {
              String caption = it.caption;
              if (caption == null) {
                caption = "";
              }
              String captionLower = caption.toLowerCase(Locale.ROOT);
              if (!Strings.contains(captionLower, searchTerm2, false)) {
                continue;
              }
            }
          }
          filteredMedia.add(element);
        }
      }
      localItems = filteredMedia;
    }

    if (!((Collection) localItems).isEmpty()) {
      // The heading is skipped when "From posts" is already the selected chip, because it would
      // repeat the chip.
      if (!Intrinsics.areEqual(sourceFilter.element, "From posts")) {
        resultsContainer.addView(activity.createLabel("From posts"));
      }

      Iterable savedItems = (Iterable) localItems;
      ArrayList cards = new ArrayList<>(ListUtils.sizeHint(savedItems, 10));
      for (SavedMedia it : (Iterable<SavedMedia>) savedItems) {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setClipToOutline(true);
        GradientDrawable backgroundDrawable = DrawableFactory.solid(352321535);
        backgroundDrawable.setCornerRadius(activity.dpToPx(12));
        card.setBackground(backgroundDrawable);
        ImageView preview = new ImageView(activity);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.setBackgroundColor(587202559);
        // -1 is MATCH_PARENT, so the preview spans the card width at 96 dp tall.
        card.addView(preview, new LinearLayout.LayoutParams(-1, activity.dpToPx(96)));
        File storedPost;
        // Video saves preview their stored thumbnail file from the from-posts directory and get no
        // preview when thumb is null. Other saves preview the post file itself. Each preview loads
        // on its own new thread.
        if (it.kind.equals("video")) {
          String thumb = it.thumb;
          storedPost = thumb != null ? new File(ShareHelper.getFromPostsDir(activity), thumb) : null;
        } else {
          storedPost = ShareHelper.getPostFile(activity, it);
        }
        if (storedPost != null) {
          new Thread(new TaskRunnable(activity, storedPost, it, preview, 28)).start();
        }

        TextView titleView = new TextView(activity);
        titleView.setText(it.describeMedia());
        titleView.setTextColor(-1);
        titleView.setTextSize(12.0f);
        titleView.setTypeface(FontDefaults.bold);
        titleView.setMaxLines(1);
        TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
        titleView.setEllipsize(end);
        titleView.setPadding(activity.dpToPx(8), activity.dpToPx(6), activity.dpToPx(8), 0);
        card.addView(titleView);
        TextView savedView = new TextView(activity);
        savedView.setText(it.describeSaved());
        savedView.setTextColor(accent);
        savedView.setTextSize(10.0f);
        savedView.setMaxLines(1);
        savedView.setEllipsize(end);
        savedView.setPadding(activity.dpToPx(8), activity.dpToPx(2), activity.dpToPx(8), 0);
        card.addView(savedView);
        TextView detailsView = new TextView(activity);
        int durationSec = it.durationSec;
        // Example: 125 seconds gives "2:05  ·  ". A zero or negative duration gives no clock part.
        String clockMark = durationSec > 0
            ? (durationSec / 60 + ":" + String.format("%02d", new Object[] {durationSec % 60}) + "  ·  ")
            : "";
        String posterNote = it.caption;
        // When a caption exists, it is passed with opening and closing quote marks to
        // HashUtils.wrap and replaces the file size. Without a caption, the byte count is shown as
        // a short size string.
        detailsView.setText(clockMark + (posterNote != null
            ? HashUtils.wrap("“", posterNote, "”")
            : Formatter.formatShortFileSize(activity, it.bytes)));
        detailsView.setTextColor(secondary);
        detailsView.setTextSize(10.0f);
        detailsView.setMaxLines(1);
        detailsView.setEllipsize(end);
        detailsView.setPadding(activity.dpToPx(8), activity.dpToPx(2), activity.dpToPx(8), activity.dpToPx(8));
        card.addView(detailsView);
        card.setOnClickListener(new PresetMenuAction(8, activity, it));
        card.setOnLongClickListener(new MediaLongClickListener(activity, it, libraryItems, selectionCallback));
        cards.add(card);
      }

      // All saved-post cards are built first and then handed together to createGridLayout.
      resultsContainer.addView(activity.createGridLayout(2, activity.dpToPx(8), cards));
      // The "Library" heading appears only when both saved posts and catalog tiles follow, so it
      // separates the two groups.
      if (!Intrinsics.areEqual(sourceFilter.element, "From posts")
          && !((Collection) filteredResources).isEmpty()) {
        resultsContainer.addView(activity.createLabel("Library"));
      }
    }

    // The catalog section runs for every type except photo and every chip except From posts. In
    // the other cases, only the empty-saves message can appear.
    if (!Intrinsics.areEqual(filter.element, "photo") && !Intrinsics.areEqual(sourceFilter.element, "From posts")) {
      if (filteredResources.isEmpty()) {
        // Messages are checked in order. An empty catalog with the flag false reads as loading. No
        // entries of this type gives the video upload hint, or the audio hint for any other type.
        // An empty result under On this phone says nothing is downloaded. Anything else, such as a
        // search or category with no hits, says nothing matches.
        resultsContainer.addView(activity.createLabel(((List) catalog.element).isEmpty() && !this.loadState.element
            ? "Loading the catalog…"
            : branchBySource.isEmpty()
            ? (Intrinsics.areEqual(filter.element, "video")
                ? "No stock videos yet. Upload some in Admin → Editor resources and they appear here."
                : "No audio yet. Upload tracks in Admin → Editor resources or Music.")
            : Intrinsics.areEqual(sourceFilter.element, "On this phone")
            ? "Nothing downloaded yet — tap a tile to fetch it."
            : "Nothing matches."));
      } else {
        Iterable resourceItems = (Iterable) filteredResources;
        ArrayList cards = new ArrayList<>(ListUtils.sizeHint(resourceItems, 10));
        for (EditorResource it : (Iterable<EditorResource>) resourceItems) {
          // Downloaded tiles get a different fill and a 1 dp outline, and this flag is also passed
          // to their tap and long-press listeners.
          boolean downloaded = EditorUtils.resourceFile(activity, it).length() > 0L;
          String kind = it.kind;
          LinearLayout card = BooleanHashUtils.newLinearLayout(activity, 1);
          GradientDrawable backgroundDrawable = new GradientDrawable();
          backgroundDrawable.setColor(downloaded ? 536817041 : 352321535);
          backgroundDrawable.setCornerRadius(activity.dpToPx(12));
          if (downloaded) {
            backgroundDrawable.setStroke(activity.dpToPx(1), 1727999377);
          }

          card.setBackground(backgroundDrawable);
          card.setClipToOutline(true);
          ImageView preview = new ImageView(activity);
          preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
          preview.setBackgroundColor(587202559);
          // Audio tiles show a padded music icon tinted white (-1), centered inside the frame
          // instead of cropped.
          if (kind.equals("audio")) {
            preview.setImageResource(R.drawable.ic_ed_music);
            preview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            preview.setColorFilter(-1);
            preview.setPadding(activity.dpToPx(24), activity.dpToPx(24), activity.dpToPx(24), activity.dpToPx(24));
          }

          // Video previews are 96 dp tall; all others are 72 dp.
          card.addView(preview, new LinearLayout.LayoutParams(-1, activity.dpToPx(kind.equals("video") ? 96 : 72)));
          // A cached thumbnail named after the resource id in the thumbs folder is shown at once
          // when non-empty. Otherwise a background thread is started for it. mkdirs creates the
          // folder first if needed.
          if (kind.equals("video") && it.thumbUrl != null) {
            File thumbsDir = new File(EditorUtils.resourcesDir(activity), "thumbs");
            thumbsDir.mkdirs();
            File thumbFile = new File(thumbsDir, it.resourceId.concat(".jpg"));
            if (thumbFile.length() > 0L) {
              preview.setImageBitmap(EditorUtils.loadThumbnail(activity, it));
            } else {
              BackgroundTask6 thumbRequest = new BackgroundTask6(activity, it, preview, 22);
              new Thread(thumbRequest).start();
            }
          }

          TextView titleView = new TextView(activity);
          StringHelpers.styleText(titleView, it.title, -1, 12.0f);
          titleView.setTypeface(FontDefaults.bold);
          titleView.setMaxLines(1);
          titleView.setEllipsize(TextUtils.TruncateAt.END);
          titleView.setPadding(activity.dpToPx(8), activity.dpToPx(6), activity.dpToPx(8), 0);
          card.addView(titleView);
          TextView detailsView = new TextView(activity);
          double durationSec = it.durationSec;
          // Both parts are cut to int. Example: 125.7 seconds gives "2:05", and zero gives no
          // counter.
          String counter = durationSec > 0.0
              ? (((int) (durationSec / 60.0)) + ":" + String.format("%02d", new Object[] {((int) (durationSec % 60.0))}))
              : "";
          long downloadedBytes = it.bytes;
          // The size is shown in MB (1,048,576 bytes) with one decimal. Example: 3,670,016 bytes
          // gives "3.5 MB", and zero or less gives nothing.
          String sizeLabel = downloadedBytes > 0L
              ? String.format("%.1f", new Object[] {downloadedBytes / 1048576.0}).concat(" MB")
              : "";
          // Blank parts are dropped before joining, so missing fields leave no empty separators.
          // Example: Nature, 2:05, no size and not downloaded gives "Nature  ·  2:05".
          Iterable metadataParts = (Iterable) ListUtils.listOf(new String[] {it.category, counter, sizeLabel, downloaded ? "on this phone ✓" : ""});
          ArrayList nonBlankParts = new ArrayList<>();
          for (Object part : metadataParts) {
            if (!Strings.isBlank((String) part)) {
              nonBlankParts.add(part);
            }
          }

          detailsView.setText(ListUtils.joinToString(nonBlankParts, "  ·  ", null, null, null, 62));
          detailsView.setTextColor(secondary);
          detailsView.setTextSize(10.0f);
          detailsView.setMaxLines(1);
          detailsView.setPadding(activity.dpToPx(8), activity.dpToPx(2), activity.dpToPx(8), activity.dpToPx(8));
          card.addView(detailsView);
          card.setOnClickListener(new TimelineClickListener(downloaded, it, activity, detailsView, selectionCallback));
          card.setOnLongClickListener(new ResourceLongClickListener(downloaded, activity, it, selectionCallback));
          cards.add(card);
        }

        resultsContainer.addView(activity.createGridLayout(2, activity.dpToPx(8), cards));
      }

    } else if (localItems.isEmpty()) {
      resultsContainer.addView(activity.createLabel(Intrinsics.areEqual(filter.element, "photo")
          ? "No photos yet. Open any photo post, tap the Edit clapper and choose Save to Editor resources."
          : "Nothing saved from posts yet. Open any video post, tap the Edit clapper and choose Save to Editor resources."));
    }

    // Total size of the files under the resources directory
    File resourcesDir = EditorUtils.resourcesDir(activity);
    WalkMode walkMode = WalkMode.TOP_DOWN;
    FileTreeOptions walk = new FileTreeOptions(0, resourcesDir, walkMode);
    DispatchFunction fileFilter = new DispatchFunction(29);
    FileTreeOptions files = new FileTreeOptions(1, walk, fileFilter);
    FileTreeIterator fileIterator = new FileTreeIterator(files);
    long totalBytes = 0L;
    // Adds up the byte length of every File the iterator yields.
    while (fileIterator.hasNext()) {
      totalBytes += ((File) fileIterator.next()).length();
    }

    TextView hint = this.statusText;
    // Integer division rounds down to whole MB, so a total under 1,048,576 bytes shows 0 MB.
    String text = "Tap to place at the playhead  ·  hold to remove a download  ·  " + totalBytes / 1048576L + " MB on this phone";
    hint.setText(text);
    return KotlinUnit.INSTANCE;
  }
}
