/*
 * Runs one of several two-argument callbacks, chosen by the tag given at construction, with
 * payload and extra as the objects it was built with and first and second as what it receives. Tag
 * 0 sends a list of items to each chosen chat target and tracks progress; tags 1 and 2 fill a
 * bottom-sheet container with an action list or a row of emoji; tags 3 and 4 handle the result of
 * a feedback send and of a post deletion; any other tag decides whether the user may post an ad or
 * must finish selling details first. Every branch returns KotlinUnit.INSTANCE, and tags 3, 4 and
 * the default return early once the activity is finishing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.FeedbackActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag fixes how payload, extra, first and second are cast in invoke, so a tag paired with the
 * wrong objects fails there with a ClassCastException.
 */
public final class UiCallback implements Function2 {
    public final int tag;
    public final Object payload;
    public final Object extra;

    public UiCallback(int tag, Object payload, Object extra) {
        this.tag = tag;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
      switch (tag) {
          case 0: {
              ChatThreadActivity activity = (ChatThreadActivity) this.payload;
              ArrayList targets = (ArrayList) this.extra;
              List<? extends SendItem> feed = (List) first;
              String myHandle = (String) second;
              // With no targets or no items nothing is sent and no progress tracker is created.
              if (!targets.isEmpty() && !feed.isEmpty()) {
                  // Every entry goes to every target.
                  int total = feed.size() * targets.size();
                  ProgressTracker progress = new ProgressTracker(activity, total);
                  // These holders are shared with every send path below, so all of them update one
                  // set of counts.
                  IntHolder sent = new IntHolder();
                  IntHolder failed = new IntHolder();
                  IntHolder finished = new IntHolder();
                  IntHolder remaining = new IntHolder();
                  // remaining starts at the number of items, one per item rather than one per
                  // send.
                  remaining.value = feed.size();
                  for (SendItem entry : feed) {
                      Long remoteId = entry.existingId;
                      // Items that already have a remote id are sent by that id through
                      // sendExisting.
                      if (remoteId != null) {
                          ChatThreadActivity.sendExisting(total, 0, remoteId, progress, sent, failed, remaining,
                                  finished, activity, myHandle, targets, feed);
                      } else {
                          String localUri = entry.path;
                          // An item with neither an id nor a path can't be sent: it is counted as
                          // sent and as failed once per target, so with 2 targets both counts rise
                          // by 2 and progress still reaches the total.
                          if (localUri == null) {
                              sent.value = sent.value + targets.size();
                              failed.value = failed.value + targets.size();
                              progress.update(sent.value);
                              // Checks whether every send has now been accounted for, using the
                              // same counters.
                              ChatThreadActivity.finishIfDone(total, progress, remaining, failed, finished, activity,
                                      feed, targets);
                          } else {
                              // Otherwise the path goes to ChatApi.fetchAndNotify with an updater
                              // that holds the same counters, so its outcome joins the shared
                              // totals.
                              ChatApi.fetchAndNotify(localUri, new ChatMessagesUpdater(sent, targets, failed, progress,
                                      activity, myHandle, remaining, feed, total, finished));
                          }
                      }
                  }
              }
              return KotlinUnit.INSTANCE;
          }
          case 1: {
              String title = (String) this.payload;
              List items = (List) this.extra;
              FrameLayout container = (FrameLayout) first;
              BottomSheetHost sheet = (BottomSheetHost) second;

              // Builds one vertical column: a drag handle, an optional title header, then one row
              // per item, and adds it to the container.
              Context context = container.getContext();
              LinearLayout column = new LinearLayout(context);
              column.setOrientation(LinearLayout.VERTICAL);
              column.setPadding(0, Dimens.dp(context, 8), 0, Dimens.dp(context, 12));
              View handle = new View(context);
              handle.setBackgroundResource(R.drawable.bg_ds_drag_handle);
              LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(Dimens.dp(context, 36), Dimens.dp(context, 4));
              handleParams.gravity = Gravity.CENTER_HORIZONTAL;
              handleParams.bottomMargin = Dimens.dp(context, 6);
              column.addView(handle, handleParams);
              // The header is skipped only for a null title; an empty string still gets a 34dp
              // header row.
              if (title != null) {
                  TextView header = new TextView(context);
                  header.setText(title);
                  header.setTextColor(context.getColor(R.color.ds_text_muted));
                  header.setTextSize(13.0F);
                  header.setTypeface(FontDefaults.semiBold);
                  header.setMaxLines(1);
                  header.setEllipsize(TextUtils.TruncateAt.END);
                  // Centres the single line vertically within the 34dp header.
                  header.setGravity(Gravity.CENTER_VERTICAL);
                  header.setPadding(Dimens.dp(context, 20), 0, Dimens.dp(context, 20), 0);
                  // -1 is MATCH_PARENT, so the header spans the sheet's width.
                  LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, Dimens.dp(context, 34));
                  column.addView(header, headerParams);
              }

              int index = 0;
              for (Object element : items) {
                  int i = index + 1;
                  // index turns negative only if the count passes Integer.MAX_VALUE; the helper
                  // throws then, and throw null keeps the loop from going on.
                  if (index < 0) {
                      ListUtils.throwIndexOverflow();
                      throw null;
                  }

                  ActionSheetItem item = (ActionSheetItem) element;
                  // Destructive items after the first are set apart by a divider.
                  if (item.destructive && index > 0) {
                      View divider = new View(context);
                      divider.setBackgroundColor(context.getColor(R.color.ds_border_subtle));
                      LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, Dimens.dp(context, 1));
                      dividerParams.topMargin = Dimens.dp(context, 6);
                      dividerParams.bottomMargin = Dimens.dp(context, 6);
                      dividerParams.setMarginStart(Dimens.dp(context, 20));
                      dividerParams.setMarginEnd(Dimens.dp(context, 20));
                      column.addView(divider, dividerParams);
                  }

                  LinearLayout row = new LinearLayout(context);
                  row.setOrientation(LinearLayout.HORIZONTAL);
                  row.setGravity(Gravity.CENTER_VERTICAL);
                  row.setClickable(true);
                  row.setFocusable(true);
                  TypedValue background = new TypedValue();
                  // Resolves the theme's selectable background so each row shows touch feedback
                  // when pressed.
                  context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
                  row.setBackgroundResource(background.resourceId);
                  LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, Dimens.dp(context, 54));
                  row.setLayoutParams(rowParams);
                  row.setPadding(Dimens.dp(context, 20), 0, Dimens.dp(context, 20), 0);
                  // The click handler gets both the sheet and the item it stands for.
                  row.setOnClickListener(new ClickHandler3(16, sheet, item));
                  // One colour serves both icon tint and label, danger for destructive items and
                  // primary text otherwise.
                  int color = context.getColor(item.destructive ? R.color.ds_danger : R.color.ds_text_primary);
                  ImageView icon = new ImageView(context);
                  icon.setImageResource(item.iconRes);
                  icon.setColorFilter(color);
                  LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Dimens.dp(context, 22), Dimens.dp(context, 22));
                  row.addView(icon, iconParams);
                  TextView label = new TextView(context);
                  label.setText(item.label);
                  label.setTextColor(color);
                  label.setTextSize(15.0F);
                  label.setMaxLines(1);
                  // -2 is WRAP_CONTENT, so the label takes only the width of its text.
                  LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                  labelParams.setMarginStart(Dimens.dp(context, 16));
                  row.addView(label, labelParams);
                  column.addView(row);
                  index = i;
              }

              // The column fills the container's width and wraps its own height.
              FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(-1, -2);
              container.addView(column, columnParams);
              return KotlinUnit.INSTANCE;
          }
          case 2: {
              ReactionTarget target = (ReactionTarget) this.payload;
              BaseActivity host = (BaseActivity) this.extra;
              FrameLayout container = (FrameLayout) first;
              BottomSheetHost sheet = (BottomSheetHost) second;

              Context context = container.getContext();
              LinearLayout column = new LinearLayout(context);
              column.setOrientation(LinearLayout.VERTICAL);
              column.setPadding(0, Dimens.dp(context, 8), 0, Dimens.dp(context, 20));
              View handle = new View(context);
              handle.setBackgroundResource(R.drawable.bg_ds_drag_handle);
              LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(Dimens.dp(context, 36), Dimens.dp(context, 4));
              handleParams.gravity = Gravity.CENTER_HORIZONTAL;
              // The larger gap under the handle than in the action sheet separates it from the
              // emoji row.
              handleParams.bottomMargin = Dimens.dp(context, 14);
              column.addView(handle, handleParams);
              LinearLayout row = new LinearLayout(context);
              row.setOrientation(LinearLayout.HORIZONTAL);
              row.setGravity(Gravity.CENTER_HORIZONTAL);
              // One 44dp square per entry of QuickReactions.EMOJIS, each with a borderless ripple
              // and a listener that receives the sheet, the reaction target and that emoji.
              for (String emoji : (List<String>) QuickReactions.EMOJIS) {
                  TextView emojiView = new TextView(context);
                  emojiView.setText(emoji);
                  emojiView.setTextSize(28.0F);
                  emojiView.setGravity(Gravity.CENTER);
                  emojiView.setClickable(true);
                  emojiView.setFocusable(true);
                  TypedValue background = new TypedValue();
                  context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, background, true);
                  emojiView.setBackgroundResource(background.resourceId);
                  emojiView.setOnClickListener(new ClickActionListener(sheet, target, emoji, 0));
                  ViewGroup.MarginLayoutParams emojiParams = new LinearLayout.LayoutParams(Dimens.dp(context, 44), Dimens.dp(context, 44));
                  emojiParams.setMarginStart(Dimens.dp(context, 4));
                  emojiParams.setMarginEnd(Dimens.dp(context, 4));
                  row.addView(emojiView, emojiParams);
              }
              TextView moreView = new TextView(context);
              moreView.setText("\u2795");
              moreView.setTextSize(22.0F);
              moreView.setGravity(Gravity.CENTER);
              moreView.setClickable(true);
              moreView.setFocusable(true);
              TypedValue background = new TypedValue();
              context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, background, true);
              moreView.setBackgroundResource(background.resourceId);
              // The last button uses the other ClickActionListener form, given the host activity
              // and target instead of an emoji.
              moreView.setOnClickListener(new ClickActionListener(sheet, host, target, false, 1));
              ViewGroup.MarginLayoutParams moreParams = new LinearLayout.LayoutParams(Dimens.dp(context, 44), Dimens.dp(context, 44));
              moreParams.setMarginStart(Dimens.dp(context, 4));
              moreParams.setMarginEnd(Dimens.dp(context, 4));
              row.addView(moreView, moreParams);
              // The row wraps its content and is centred, so the squares sit in the middle of the
              // sheet.
              LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
              rowParams.gravity = Gravity.CENTER_HORIZONTAL;
              column.addView(row, rowParams);
              container.addView(column, new FrameLayout.LayoutParams(-1, -2));
              return KotlinUnit.INSTANCE;
          }
          case 3: {
              int code = (int) first;
              String raw = (String) second;
              FeedbackActivity activity = (FeedbackActivity) this.payload;
              String draft = (String) this.extra;
              // sending is cleared before the finishing check, so the flag is reset even when the
              // activity is closing.
              activity.sending = false;
              if (activity.isFinishing()) return KotlinUnit.INSTANCE;
              // Any 2xx code counts as success: submitted is set and the form body is replaced by
              // a heading, a caption and a Done button.
              if (code >= 200 && code < 300) {
                  activity.submitted = true;
                  activity.getBody().removeAllViews();
                  ViewGroup group = activity.getBody();
                  TextView heading = activity.createTextView("Thank you", 22f, activity.headingColor, true);
                  heading.setPadding(0, activity.dp(24), 0, activity.dp(8));
                  group.addView(heading);
                  // The caption depends on whether the topic was child_safety.
                  String txt = Intrinsics.areEqual(activity.topic, "child_safety")
                      ? "Your report has gone to our child safety lead. We act on these first."
                      : "Your message has reached the PPP TV team. " +
                            "If we need more, we will reply in your inbox.";
                  activity.getBody().addView(activity.createCaption(txt));
                  activity.getBody().addView(activity.makeButton("Done", new FormAction(activity, 1)));
              } else if (code == 401) {
                  // On 401 and on other failures the draft is put back, so nothing typed is lost.
                  activity.restoreForm(draft);
                  Toast.makeText(activity, "Your session has ended. Sign in again, then send.", Toast.LENGTH_LONG).show();
              } else {
                  activity.restoreForm(draft);
                  // The server's error text is shown when present, and a connection message when
                  // it is null.
                  BaseFormActivity.showToast(activity, raw == null ? "Couldn't send. Check your connection and try again." : raw);
              }
              return KotlinUnit.INSTANCE;
          }
          case 4: {
              boolean ok = (boolean) first;
              String err = (String) second;
              ImmersivePostActivity activity = (ImmersivePostActivity) this.payload;
              ImmersivePost post = (ImmersivePost) this.extra;
              if (activity.isFinishing()) return KotlinUnit.INSTANCE;
              // On success the post is removed from the list by id and the empty state is
              // refreshed to match.
              if (ok) {
                  ImmersivePostAdapter requireAdapter2 = activity.adapter;
                  if (requireAdapter2 != null) {
                      requireAdapter2.removePostById(post.id);
                      activity.refreshEmptyState();
                  } else {
                      // A null adapter means it was never set; this helper throws, and throw null
                      // stops the path either way.
                      Intrinsics.throwUninitialized("adapter");
                      throw null;
                  }
              } else {
                  // A given error text takes priority over the
                  // fallback.
                  Toast.makeText(activity, err == null ? "Couldn't delete that post." : err, Toast.LENGTH_SHORT).show();
              }
              return KotlinUnit.INSTANCE;
          }
          default: {
              // first is the seller profile fetched for the user and second a flag checked before
              // it.
              SellerProfile sellaState = (SellerProfile) first;
              boolean success = (boolean) second;
              BaseActivity activity = (BaseActivity) this.payload;
              String cat = (String) this.extra;
              if (activity.isFinishing()) return KotlinUnit.INSTANCE;
              // A true flag is treated as needing sign-in and ends here, before the profile is
              // looked at.
              if (success) {
                  Toast.makeText(activity, "Sign in to post an ad.", Toast.LENGTH_LONG).show();
                  return KotlinUnit.INSTANCE;
              }
              // A null profile means it couldn't be loaded, so only a short notice is shown.
              if (sellaState == null) {
                  Toast.makeText(activity, "Couldn't reach Sella right now.", Toast.LENGTH_SHORT).show();
                  return KotlinUnit.INSTANCE;
              }
              // When posting is allowed, the posting screen opens with the chosen category passed
              // along.
              if (sellaState.canPost) {
                  Intent intent = new Intent(activity, SellaPostActivity.class).putExtra("category", cat);
                  activity.startActivity(intent);
                  return KotlinUnit.INSTANCE;
              }
              // Otherwise the labels of all unfinished requirements are collected for the message.
              Iterable requirements = (Iterable) sellaState.requirements;
              ArrayList missing = new ArrayList<>();
              for (Object requirement : requirements) {
                  if (!((SellaRequirement) requirement).done) {
                      missing.add(requirement);
                  }
              }
              // The list is presized from the number of missing requirements.
              ArrayList labels = new ArrayList<>(ListUtils.sizeHint(missing, 10));
              for (Object requirement : missing) {
                  labels.add(((SellaRequirement) requirement).label);
              }
              String headline;
              // No unfinished items while posting is still refused gives a generic headline;
              // labels A and B instead give the intro line, a blank line, then one bullet per
              // label on its own line.
              if (labels.isEmpty()) {
                  headline = "Finish your selling details first.";
              } else {
                  headline = "Selling needs a few details first:\n\n" +
                         "\u2022 " + ListUtils.joinToString(labels, "\n" + "\u2022 ", null, null, null, 62);
              }
              // The launcher acts as the sheet's main action, beside a Not now choice.
              ActivityLauncher2 launcher = new ActivityLauncher2(activity, 0);
              AlertSheet sheet = new AlertSheet(activity, headline, "Not now", launcher, 1);
              if (!activity.isFinishing()) {
                  // Showing a fragment after state has been saved would throw, so the sheet is
                  // skipped then.
                  if (!activity.getSupportFragmentManager().isStateSaved()) {
                      PostingBottomSheet posting = new PostingBottomSheet();
                      posting.bottomContent = sheet;
                      posting.show(activity.getSupportFragmentManager(), "sella_sheet");
                  }
              }
              return KotlinUnit.INSTANCE;
          }
      }
    }
}
