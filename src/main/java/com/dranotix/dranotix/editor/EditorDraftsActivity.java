/*
 * Scans the app's drafts folder and shows each finished draft as a row with a thumbnail and its
 * save time. listDrafts keeps only folders that contain a state file and orders them by that
 * file's modification time. onCreate builds the page and then calls showDrafts once with that
 * list. showDrafts decodes each thumbnail through decodeThumb on the main thread and switches on
 * the empty message when there are no rows. Tapping a row ends the screen with that draft's id.
 */
package com.dranotix.dranotix.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.ContextWrapperUtils;

/**
 * The photo editor's saved drafts (filesDir/editor_drafts/&lt;id&gt;/ with source.jpg and
 * state.json), newest first. Tapping one returns its id in the "draft_id" extra with RESULT_OK;
 * the photo editor then reopens on it.
 */
public final class EditorDraftsActivity extends BaseActivity {
  public static final int INITIAL_INDEX = 0;

  /**
   * The inner column of the ScrollView; showDrafts clears it and then refills it.
   */
  public LinearLayout listHost;

  public TextView emptyView;

  public final int dpToPx(int i) {
    return (int) (i * getResources().getDisplayMetrics().density);
  }

  @Override
  public final void attachBaseContext(Context context) {
    super.attachBaseContext(ContextWrapperUtils.wrap(context));
  }

  /**
   * The draft folders that hold a saved state, newest first (by the state file's time). A folder
   * without state.json is an unfinished save and is left out.
   */
  public static List<File> listDrafts(Context context) {
    // listFiles returns null when the folder does not exist yet or cannot be read; that case gives
    // an empty list.
    File[] dirs = new File(context.getFilesDir(), "editor_drafts").listFiles();
    List<File> drafts = new ArrayList<>();
    if (dirs == null) {
      return drafts;
    }
    for (File dir : dirs) {
      if (dir.isDirectory() && new File(dir, "state.json").isFile()) {
        drafts.add(dir);
      }
    }
    // Compares b to a for newest first: times 1000 for a and 2000 for b return 1, so a sorts after
    // b.
    drafts.sort((a, b) -> Long.compare(new File(b, "state.json").lastModified(), new File(a, "state.json").lastModified()));
    return drafts;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context ctx = this;
    LinearLayout root = EditorHeader.page(ctx);
    root.addView(EditorHeader.header(ctx, "Back", new ClickHandler2(7, this), "Drafts"));

    FrameLayout body = new FrameLayout(ctx);
    body.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
    ScrollView scroll = new ScrollView(ctx);
    LinearLayout list = new LinearLayout(ctx);
    list.setOrientation(LinearLayout.VERTICAL);
    list.setPadding(dpToPx(12), 0, dpToPx(12), dpToPx(12));
    scroll.addView(list);
    listHost = list;
    body.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
    TextView empty = new TextView(ctx);
    empty.setText("No drafts yet. Save one from the photo editor.");
    empty.setTextColor(-1275068417);
    empty.setTextSize(14.0f);
    empty.setVisibility(View.GONE);
    body.addView(empty, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    emptyView = empty;
    root.addView(body);
    setContentView(root);

    // Builds the list once; drafts saved or deleted while this screen is open do not appear until
    // it is reopened.
    showDrafts(listDrafts(this));
  }

  /** Fills the list with one row per draft: its photo, the time it was saved and its id. */
  public final void showDrafts(List<File> drafts) {
    listHost.removeAllViews();
    emptyView.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
    for (File dir : drafts) {
      // The folder name is the id handed back to the caller.
      final String id = dir.getName();
      LinearLayout row = new LinearLayout(this);
      row.setOrientation(LinearLayout.HORIZONTAL);
      row.setGravity(Gravity.CENTER_VERTICAL);
      row.setPadding(0, dpToPx(8), 0, dpToPx(8));

      ImageView thumb = new ImageView(this);
      thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
      thumb.setBackgroundColor(0x22FFFFFF);
      // The thumbnail is aimed at the row's 64 dp size; a null result leaves only the faint
      // background showing.
      Bitmap bitmap = decodeThumb(new File(dir, "source.jpg"), dpToPx(64));
      if (bitmap != null) {
        thumb.setImageBitmap(bitmap);
      }
      row.addView(thumb, new LinearLayout.LayoutParams(dpToPx(64), dpToPx(64)));

      TextView label = new TextView(this);
      // The same timestamp that orders the list.
      long saved = new File(dir, "state.json").lastModified();
      label.setText(DateFormat.format("d MMM yyyy, HH:mm", new Date(saved)));
      label.setTextColor(-1);
      label.setTextSize(15.0f);
      label.setPadding(dpToPx(14), 0, 0, 0);
      row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));

      row.setOnClickListener(v -> {
        // -1 is RESULT_OK.
        setResult(-1, new Intent().putExtra("draft_id", id));
        finish();
      });
      listHost.addView(row, new LinearLayout.LayoutParams(-1, -2));
    }
  }

  /** Decodes the draft's photo scaled down to about size px; null when it can't be read. */
  private static Bitmap decodeThumb(File file, int size) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    // This pass reads only the dimensions and decodes no pixels; when the file cannot be read, the
    // loop below does not run and the second decode returns null.
    BitmapFactory.decodeFile(file.getPath(), bounds);
    int sample = 1;
    // Doubles the sample while a halved image still covers size on both sides: 4000x3000 with size
    // 176 stops at 16 and gives about 250x187.
    while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
      sample *= 2;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sample;
    return BitmapFactory.decodeFile(file.getPath(), options);
  }
}
