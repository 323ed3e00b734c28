/*
 * Packs many small callbacks into one class: the id set at construction picks a branch of invoke,
 * and arg holds the object that branch works on. Each id therefore needs an arg and an argument of
 * the types its branch casts to, or a ClassCastException follows. The branches cover equality
 * predicates over list items, completion handlers that close, cancel, fail or resume pending work,
 * view updates on several screens, call-state changes, preference pruning and data store setup.
 * Most branches return KotlinUnit.INSTANCE. Ids 2, 3, 7 and 10 return a Boolean, and ids 0, 14, 15
 * and 16 return other values.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.chat.ChatImageViewerActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.live.LiveEarningsActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.tv.LiveAudioService;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Any id outside 0 to 28 reaches the default branch, which casts arg to Resolver.
 */
public final class MultiActionCallback implements ResultCallback9 {
    public final int id;
    public final Object arg;

    /**
     * Always builds an id 23 callback; only the operation is kept, as arg.
     */
    public MultiActionCallback(BusyOperation operation, BusyScope scope) {
        this.id = 23;
        this.arg = operation;
    }

    /**
     * The caller must pair i with an arg of the type that branch casts to; nothing checks the pair
     * here.
     */
    public MultiActionCallback(int i, Object obj) {
        this.id = i;
        this.arg = obj;
    }

    /**
     * Hands a failure to this callback as its invoke argument, for the ids that take a Throwable
     * (such as id 1, the completion handler).
     */
    public final void onError(Throwable error) {
        invoke(error);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0: {
                AbstractList3 collection = (AbstractList3) this.arg;
                // An element identical to the collection prints as the fixed placeholder instead
                // of its own string, so the collection is not rendered inside itself; every other
                // element, null included, goes through String.valueOf, which turns null into
                // "null".
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            }
            case 1: {
                CancelHandler handler = (CancelHandler) this.arg;
                // A null throwable means normal completion and leaves the handler open; any
                // throwable closes it.
                if (((Throwable) obj) != null) {
                    handler.close();
                }
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                HistoryEntry ref = (HistoryEntry) this.arg;
                Clip clip = (Clip) obj;
                // The getClass call only forces a NullPointerException on a null clip before the
                // ids are compared; the later getClass calls on arguments do the same.
                clip.getClass();
                // True for the clip whose id equals the id of the clip held by the captured
                // history entry, so this works as a match predicate over clips.
                return Boolean.valueOf(Intrinsics.areEqual(clip.id, ref.clip.id));
            }
            case 3: {
                EditOperation operation = (EditOperation) this.arg;
                Track track = (Track) obj;
                track.getClass();
                // The operation's payload must be a Track, or the cast throws ClassCastException.
                return Boolean.valueOf(Intrinsics.areEqual(track.id, ((Track) operation.payload).id));
            }
            case 4: {
                BrowseAdapter browseAdapter = (BrowseAdapter) this.arg;
                String senderId = (String) obj;
                senderId.getClass();
                MeetupBrowseFragment fragment = browseAdapter.listener;
                fragment.getClass();
                Context context = fragment.getMainActivity();
                // With no main activity nothing happens and firstResume keeps its value; otherwise
                // the flag is set to true before the sender's profile screen starts.
                if (context != null) {
                    fragment.firstResume = true;
                    String tag = ProfileActivity.TAG;
                    context.startActivity(ProfileIntents.create(context, senderId));
                }
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                CipherHolder cipherHolder = (CipherHolder) this.arg;
                Buffer2 output = (Buffer2) obj;
                output.getClass();
                // Writes the cipher's current IV to the output; Cipher.getIV returns null for
                // ciphers without an IV, and the getClass call then throws NullPointerException.
                byte[] iv = cipherHolder.cipher.getIV();
                iv.getClass();
                StreamUtil.writeAll(output, iv);
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                CallInfo originalCall = (CallInfo) this.arg;
                CallInfo call = (CallInfo) obj;
                CallState callState = PhoneCall.state;
                // Nothing happens unless a call is in progress and its id equals the id of the
                // call this callback was made for, so updates for an earlier call are ignored.
                if (PhoneCall.isInCall()) {
                    CallInfo current = PhoneCall.currentCall;
                    if (Intrinsics.areEqual(current != null ? current.id : null, originalCall.id)) {
                        // When a missing or ended record closes the call, the message depends on
                        // the state: "Call ended" once it has reached ACTIVE, "Call not answered"
                        // before that.
                        CallState active = CallState.ACTIVE;
                        if (call != null) {
                            String status = call.status;
                            if (!status.equals("ended")) {
                                // An "active" status only matters while the local side is still
                                // OUTGOING. Ringing stops, the pending source is played (or the
                                // playing source if none is pending), and the state becomes ACTIVE
                                // with connectTime marking the start. Any other status that is not
                                // "ended" changes nothing.
                                if (status.equals("active") && PhoneCall.state == CallState.OUTGOING) {
                                    PhoneCall.currentCall = call;
                                    PhoneCall.stopRingtone();
                                    MediaSourceInfo source = PhoneCall.pendingSource;
                                    if (source == null) {
                                        source = PhoneCall.playingSource;
                                    }
                                    // The call id and "-b" are appended to the source url, so url
                                    // U and call id 42 play U/42-b; with no source at all, play
                                    // receives null.
                                    PhoneCall.play(source != null ? source.url + "/" + originalCall.id + "-b" : null);
                                    PhoneCall.state = active;
                                    PhoneCall.connectTime = SystemClock.elapsedRealtime();
                                    PhoneCall.updateAudioRoute();
                                    PhoneCall.notifyListeners();
                                }
                                return KotlinUnit.INSTANCE;
                            }
                        }
                        // A missing or ended call record closes the local call
                        PhoneCall.endCall(PhoneCall.state == active ? "Call ended" : "Call not answered", false, false);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 7: {
                // No caller names the captured binding's type; only its identity is used.
                Object binding = this.arg;
                // Compares by reference, so only the very same binding instance matches, not an
                // equal one.
                return Boolean.valueOf(((ListenerWrapper) obj).listener == binding);
            }
            case 8: {
                ChatImageViewerActivity activity = (ChatImageViewerActivity) this.arg;
                // Unboxing throws NullPointerException if the flag is null.
                boolean booleanValue = (Boolean) obj;
                // The viewer pages with a horizontal RecyclerView (pager); suppressing its layout
                // also stops its scrolling, so swipes do nothing until the flag clears.
                RecyclerView pager = activity.pager;
                // With no pager the flag is ignored.
                if (pager != null) {
                    pager.suppressLayout(booleanValue);
                }
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                TextTabsHolder holder = (TextTabsHolder) this.arg;
                MatchCandidate candidate = (MatchCandidate) obj;
                candidate.getClass();
                // Only the candidate's handle is passed on, to the holder's sixthAdapter callback.
                holder.sixthAdapter.invoke(candidate.handle);
                return KotlinUnit.INSTANCE;
            }
            case 10: {
                CommentItem target = (CommentItem) this.arg;
                CommentItem comment = (CommentItem) obj;
                comment.getClass();
                // True for the comment whose id equals the captured target's id, so this finds
                // that comment in a list.
                return Boolean.valueOf(comment.id == target.id);
            }
            case 11: {
                DeferredHolder viewfinderConfig = (DeferredHolder) this.arg;
                Throwable th = (Throwable) obj;
                // Maps the completion onto the holder: a CancellationException cancels it, any
                // other throwable fails it with that throwable, and null resolves it with a null
                // value.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        viewfinderConfig.cancel();
                    } else {
                        viewfinderConfig.fail(th);
                    }
                } else {
                    viewfinderConfig.resolve(null);
                }
                return KotlinUnit.INSTANCE;
            }
            case 12: {
                Handle handle = (Handle) this.arg;
                IOException failure = (IOException) obj;
                // Marks the handle finished; the cast only requires obj to be null or an
                // IOException.
                handle.finished = true;
                return KotlinUnit.INSTANCE;
            }
            case 13: {
                Context context = (Context) this.arg;
                // The submission result picks the toast text; a null result throws on unboxing.
                String message = ((Boolean) obj).booleanValue() ? "Report submitted — our team will review it." : "Couldn't submit report.";
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return KotlinUnit.INSTANCE;
            }
            case 14: {
                Ticker ticker = (Ticker) this.arg;
                EditablePreferences editPrefs = (EditablePreferences) obj;
                Label key = Ticker.label;
                Map map = editPrefs.asMap();
                Map preferencesMap = editPrefs.preferences;
                long j = 0;
                // Prunes every set-valued preference to the current stamp. A set lacking the stamp
                // is removed, and a set containing it is cut down to just the stamp. The number of
                // sets kept is stored under Ticker.label, or that key is removed when none are
                // kept. Example: sets {s0, s1} and {s2} with current stamp s1 leave the first as
                // {s1}, drop the second, and store 1.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Entries whose value is not a Set are left untouched and not counted.
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    Label entryKey = (Label) entry.getKey();
                    Set set = (Set) entry.getValue();
                    String stamp = ticker.format(System.currentTimeMillis());
                    if (!set.contains(stamp)) {
                        entryKey.getClass();
                        // throwIfFrozen runs before each removal, so a frozen edit throws instead
                        // of changing the map.
                        editPrefs.throwIfFrozen();
                        preferencesMap.remove(entryKey);
                        continue;
                    }
                    Object[] elements = {stamp};
                    // The replacement holds only the current stamp and is wrapped as unmodifiable
                    // before it is stored.
                    HashSet mutableSet = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!mutableSet.add(element)) {
                        Errors.illegalArgument("duplicate element: ", element);
                        return null;
                    }
                    editPrefs.set(entryKey, Collections.unmodifiableSet(mutableSet));
                    j++;
                }
                if (j == 0) {
                    key.getClass();
                    editPrefs.throwIfFrozen();
                    preferencesMap.remove(key);
                } else {
                    editPrefs.set(key, Long.valueOf(j));
                }
                // Every path of this branch returns null, not KotlinUnit.INSTANCE.
                return null;
            }
            case 15: {
                DataStoreHolder dataStoreHolder = (DataStoreHolder) this.arg;
                Context context = (Context) obj;
                // The context must be non-null. Defaults.items feeds the SetupCallback,
                // KeySet.items is passed as the key set, and ListFactory.create wraps the
                // resulting PrefsMigrationTask, which is the returned value.
                context.getClass();
                String name = dataStoreHolder.fileName;
                LinkedHashSet defaults = Defaults.items;
                defaults.getClass();
                SetupCallback specs = new SetupCallback(defaults, null, 11);
                PrefsSerializer serializer = new PrefsSerializer(3, null);
                LinkedHashSet keys = KeySet.items;
                return ListFactory.create(new PrefsMigrationTask(context, name, keys, specs, serializer));
            }
            case 16: {
                PendingResult pending = (PendingResult) this.arg;
                Void unused = (Void) obj;
                // The Void argument is ignored; the result is whatever the pending holder holds
                // when this runs.
                return pending.result;
            }
            case 17: {
                LiveAudioService service = (LiveAudioService) this.arg;
                String str6 = (String) obj;
                // Locale.ROOT keeps the upper-casing the same on every device locale (the Turkish
                // dotted i, for example); a null text stays null.
                String current = str6 != null ? str6.toUpperCase(Locale.ROOT) : null;
                // The metadata is rebuilt only when the upper-cased text differs from the stored
                // subtitle.
                if (!Intrinsics.areEqual(current, service.subtitle)) {
                    service.subtitle = current;
                    ExoPlayerHandle player = service.player;
                    // The player must be set before the first update arrives, or this throws.
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    androidx.media3.common.MediaItem item = player.getCurrentMediaItem();
                    // With no current item, subtitle is still updated but no metadata is rebuilt.
                    if (item != null) {
                        androidx.media3.common.MediaMetadata.Builder buildUpon = item.mediaMetadata.buildUpon();
                        buildUpon.setTitle("Example TV \u2014 Live");
                        buildUpon.setSubtitle(current);
                        buildUpon.setArtist(current);
                        byte[] bArr = (byte[]) service.artwork.getValue();
                        if (bArr != null) {
                            buildUpon.setArtworkData(bArr, 3);
                        }
                        // Replaces the item at index 0 with a copy carrying the new metadata.
                        // Title, subtitle and artist are all set, and subtitle and artist both get
                        // the upper-cased text.
                        player.replaceMediaItem(0, item.buildUpon().setMediaMetadata(buildUpon.build()).build());
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 18: {
                ChatComposer composer = (ChatComposer) this.arg;
                String text = (String) obj;
                text.getClass();
                int start = composer.inputField.getSelectionStart();
                // A negative selection bound (no selection) is clamped to 0.
                if (start < 0) {
                    start = 0;
                }
                int end = composer.inputField.getSelectionEnd();
                if (end < 0) {
                    end = 0;
                }
                Editable editable = composer.inputField.getText();
                if (editable != null) {
                    // min and max order the bounds, so a backward selection is replaced too and an
                    // empty selection becomes an insert at the cursor. Example: a selection from 7
                    // back to 3 replaces characters 3 to 7.
                    editable.replace(Math.min(start, end), Math.max(start, end), text);
                }
                return KotlinUnit.INSTANCE;
            }
            case 19: {
                LiveEarningsActivity activity = (LiveEarningsActivity) this.arg;
                int mutedColor = activity.mutedTextColor;
                EarningsSummary summary = (EarningsSummary) obj;
                int defaultValue = LiveEarningsActivity.DEFAULT_VALUE;
                // Once the activity is finishing or destroyed no view is touched, so a result that
                // arrives after the screen closes is dropped.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SwipeRefreshLayout swipeRefreshLayout = activity.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        // Stops the refresh spinner and clears the old content before rebuilding
                        // it from the summary.
                        swipeRefreshLayout.setRefreshing(false);
                        ViewGroup viewGroup = activity.contentLayout;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                            // A null summary means the load failed: only a centered retry hint is
                            // shown, padded 80 dp from the top.
                            if (summary == null) {
                                ViewGroup viewGroup2 = activity.contentLayout;
                                if (viewGroup2 != null) {
                                    TextView errorView = activity.createTextView("Couldn't load your earnings. Pull down to try again.", 13.5f, mutedColor, null);
                                    errorView.setGravity(Gravity.CENTER);
                                    errorView.setPadding(0, Dimens.dpToPx(activity, 80), 0, 0);
                                    viewGroup2.addView(errorView, new LinearLayout.LayoutParams(-1, -2));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("content");
                                    throw null;
                                }
                            } else {
                                // Stat card: the Held, Available and Paid columns each have width
                                // 0 and weight 1, so they share the width equally. They are split
                                // by 1 dp by 44 dp dividers, and only Available passes true to
                                // createStatColumn.
                                LinearLayout linearLayout = new LinearLayout(activity);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                GradientDrawable gradientDrawablePaddedBackground = StringHelpers.paddedBackground(linearLayout, 0, Dimens.dpToPx(activity, 16), 0, Dimens.dpToPx(activity, 16));
                                gradientDrawablePaddedBackground.setColor(536870911);
                                gradientDrawablePaddedBackground.setCornerRadius(Dimens.dpToPx(activity, 18));
                                gradientDrawablePaddedBackground.setStroke(Dimens.dpToPx(activity, 1), 654311423);
                                linearLayout.setBackground(gradientDrawablePaddedBackground);
                                ArrayList gifts = summary.gifts;
                                linearLayout.addView(activity.createStatColumn("Held", summary.held, false), new LinearLayout.LayoutParams(0, -2, 1.0f));
                                View view = new View(activity);
                                view.setBackgroundColor(452984831);
                                linearLayout.addView(view, new LinearLayout.LayoutParams(Dimens.dpToPx(activity, 1), Dimens.dpToPx(activity, 44)));
                                linearLayout.addView(activity.createStatColumn("Available", summary.available, true), new LinearLayout.LayoutParams(0, -2, 1.0f));
                                View view2 = new View(activity);
                                view2.setBackgroundColor(452984831);
                                linearLayout.addView(view2, new LinearLayout.LayoutParams(Dimens.dpToPx(activity, 1), Dimens.dpToPx(activity, 44)));
                                linearLayout.addView(activity.createStatColumn("Paid", summary.paid, false), new LinearLayout.LayoutParams(0, -2, 1.0f));
                                ViewGroup viewGroup3 = activity.contentLayout;
                                if (viewGroup3 != null) {
                                    viewGroup3.addView(linearLayout);
                                    int sharePercent = summary.sharePercent;
                                    int holdDays = summary.holdDays;
                                    ViewGroup viewGroup4 = activity.contentLayout;
                                    if (viewGroup4 != null) {
                                        // The explanation sentence is built from the summary's
                                        // sharePercent and holdDays and placed with a 16 dp top
                                        // margin.
                                        viewGroup4.addView(activity.createTextView(BooleanHashUtils.buildSentence(sharePercent, holdDays, "How it works: you get ", "% of every gift. Earnings are held for ", " days after each gift, then become available for payout."), 12.5f, mutedColor, null), activity.createTopMarginParams(16));
                                        ViewGroup viewGroup5 = activity.contentLayout;
                                        if (viewGroup5 != null) {
                                            viewGroup5.addView(activity.createTextView("Recent gifts", 15.0f, -1, FontDefaults.bold), activity.createTopMarginParams(20));
                                            // An empty gift list shows a placeholder line instead
                                            // of the gift card.
                                            if (gifts.isEmpty()) {
                                                ViewGroup viewGroup6 = activity.contentLayout;
                                                if (viewGroup6 != null) {
                                                    viewGroup6.addView(activity.createTextView("No gifts yet — they'll show here when viewers send them during your Lives.", 13.0f, mutedColor, null), activity.createTopMarginParams(10));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("content");
                                                    throw null;
                                                }
                                            } else {
                                                LinearLayout linearLayout2 = new LinearLayout(activity);
                                                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                                GradientDrawable gradientDrawablePaddedBackground2 = StringHelpers.paddedBackground(linearLayout2, Dimens.dpToPx(activity, 14), 0, Dimens.dpToPx(activity, 14), 0);
                                                gradientDrawablePaddedBackground2.setColor(536870911);
                                                gradientDrawablePaddedBackground2.setCornerRadius(Dimens.dpToPx(activity, 16));
                                                gradientDrawablePaddedBackground2.setStroke(Dimens.dpToPx(activity, 1), 654311423);
                                                linearLayout2.setBackground(gradientDrawablePaddedBackground2);
                                                int size = gifts.size();
                                                int i3 = 0;
                                                int index = 0;
                                                // index walks the list, while i3 counts rows built;
                                                // the negative check throws if that count has
                                                // overflowed int.
                                                while (index < size) {
                                                    Object next = gifts.get(index);
                                                    index++;
                                                    int ii = i3 + 1;
                                                    if (i3 < 0) {
                                                        ListFactory.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    EarningsGift entry = (EarningsGift) next;
                                                    // A 1 dp divider goes before every row but the
                                                    // first, so n gifts get n minus 1 dividers.
                                                    if (i3 > 0) {
                                                        View view3 = new View(activity);
                                                        view3.setBackgroundColor(352321535);
                                                        linearLayout2.addView(view3, new LinearLayout.LayoutParams(-1, Dimens.dpToPx(activity, 1)));
                                                    }
                                                    LinearLayout linearLayout3 = new LinearLayout(activity);
                                                    linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                                                    linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
                                                    linearLayout3.setPadding(0, Dimens.dpToPx(activity, 11), 0, Dimens.dpToPx(activity, 11));
                                                    TextView iconView = activity.createTextView(entry.giftCode, 26.0f, -1, null);
                                                    iconView.setGravity(Gravity.CENTER);
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dimens.dpToPx(activity, 34), -2);
                                                    layoutParams.rightMargin = Dimens.dpToPx(activity, 11);
                                                    linearLayout3.addView(iconView, layoutParams);
                                                    Context context4 = linearLayout3.getContext();
                                                    LinearLayout linearLayout4 = new LinearLayout(context4);
                                                    linearLayout4.setOrientation(LinearLayout.VERTICAL);
                                                    int quantity = entry.quantity;
                                                    // Title: the gift name, then " ×" with the quantity
                                                    // only when it is above 1, then " from " and the
                                                    // sender's display name; a quantity of 1 adds
                                                    // nothing.
                                                    TextView titleView = activity.createTextView(entry.gift + (quantity > 1 ? BooleanHashUtils.appendCount(" ×", quantity) : "") + " from " + entry.sender.displayName(), 14.0f, -1, FontDefaults.semiBold);
                                                    titleView.setMaxLines(1);
                                                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                                                    linearLayout4.addView(titleView);
                                                    Object parsed;
                                                    try {
                                                        // The note is parsed as an ISO-8601 instant; any
                                                        // failure, including a null note, becomes a Failure
                                                        // and then null, so the row shows no time instead of
                                                        // crashing.
                                                        parsed = Instant.parse(entry.note).toEpochMilli();
                                                    } catch (Throwable e1) {
                                                        parsed = new Failure(e1);
                                                    }
                                                    if (parsed instanceof Failure) {
                                                        parsed = null;
                                                    }
                                                    Long l = (Long) parsed;
                                                    // Relative time text with minute resolution (60000
                                                    // ms), measured from now.
                                                    String string = l != null ? DateUtils.getRelativeTimeSpanString(l.longValue(), System.currentTimeMillis(), 60000L).toString() : null;
                                                    String liveTitle = entry.liveTitle;
                                                    // The quoted live title and the time text are joined
                                                    // with " · ", and whichever of them is null is
                                                    // dropped.
                                                    String joined = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{liveTitle != null ? BooleanHashUtils.wrap("“", liveTitle, "”") : null, string}), " · ", null, null, null, 62);
                                                    int i4 = mutedColor;
                                                    TextView metaView = activity.createTextView(joined, 11.5f, i4, null);
                                                    metaView.setMaxLines(1);
                                                    metaView.setEllipsize(TextUtils.TruncateAt.END);
                                                    linearLayout4.addView(metaView);
                                                    linearLayout3.addView(linearLayout4, new LinearLayout.LayoutParams(0, -2, 1.0f));
                                                    Context context5 = linearLayout3.getContext();
                                                    LinearLayout linearLayout5 = new LinearLayout(context5);
                                                    linearLayout5.setOrientation(LinearLayout.VERTICAL);
                                                    linearLayout5.setGravity(Gravity.END);
                                                    int defaultValue2 = LiveEarningsActivity.DEFAULT_VALUE;
                                                    // The net amount in cents is formatted by
                                                    // PriceFormatter and prefixed with "+".
                                                    linearLayout5.addView(activity.createTextView("+".concat(PriceFormatter.formatPrice(entry.netCents)), 14.0f, -1, FontDefaults.bold));
                                                    String status = entry.status;
                                                    // Only a status of exactly "available" gets its own
                                                    // color; every other status uses the muted color.
                                                    linearLayout5.addView(activity.createTextView(status, 10.5f, status.equals("available") ? -13318311 : i4, FontDefaults.semiBold));
                                                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                                                    layoutParams2.leftMargin = Dimens.dpToPx(activity, 6);
                                                    linearLayout3.addView(linearLayout5, layoutParams2);
                                                    linearLayout2.addView(linearLayout3);
                                                    i3 = ii;
                                                }
                                                ViewGroup viewGroup7 = activity.contentLayout;
                                                if (viewGroup7 != null) {
                                                    viewGroup7.addView(linearLayout2, activity.createTopMarginParams(10));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("content");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("content");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("content");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("content");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("content");
                            throw null;
                        }
                    } else {
                        // A missing refresh or content view throws the uninitialized-property
                        // error here rather than skipping the update.
                        Intrinsics.throwUninitializedPropertyAccessException("refresh");
                        throw null;
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 20: {
                BaseActivity activity = (BaseActivity) this.arg;
                // Same pattern as id 13, but shown through BiometricLoginHelper.showToast with
                // different wording.
                BiometricLoginHelper.showToast(activity, ((Boolean) obj).booleanValue() ? "Thanks — our team will take a look." : "Couldn't send that report.");
                return KotlinUnit.INSTANCE;
            }
            case 21: {
                SearchSuggestionsController controller = (SearchSuggestionsController) this.arg;
                MentionCandidate suggestion = (MentionCandidate) obj;
                suggestion.getClass();
                EditText input = controller.searchField;
                Editable text = input.getText();
                if (text != null) {
                    int selectionStart = input.getSelectionStart();
                    // A negative selection start is treated as 0.
                    if (selectionStart < 0) {
                        selectionStart = 0;
                    }
                    int mentionStart = controller.mentionStart;
                    // The suggestion is inserted only when a mention start was recorded before the
                    // cursor and the cursor lies within the text. The text from mentionStart to
                    // the cursor is then replaced by the wrapped mention, and the cursor moves
                    // after it. Example: mentionStart 4 and a 5-character mention put the cursor
                    // at 9.
                    if (mentionStart >= 0 && mentionStart < selectionStart && selectionStart <= text.length()) {
                        String mention = BooleanHashUtils.wrap("@", suggestion.handle, " ");
                        // Keep the text watcher from reacting to this programmatic edit
                        controller.suppressWatcher = true;
                        text.replace(controller.mentionStart, selectionStart, mention);
                        int start = controller.mentionStart;
                        input.setSelection(mention.length() + start);
                        // The flag is cleared right after the edit so that later user typing
                        // reaches the watcher again.
                        controller.suppressWatcher = false;
                        controller.hide();
                    } else {
                        // When the positions don't fit, the suggestions are just hidden and the
                        // text is left as it is.
                        controller.hide();
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 22: {
                StyledViewFactory host = (StyledViewFactory) this.arg;
                ((Boolean) obj).getClass();
                SwitchCallback2 callback = new SwitchCallback2(2, host);
                // The work runs through a SwitchCallback2 with id 2 for the host, submitted to
                // Network.executor.
                Network.executor.execute(new CallbackRunnable(callback, 0));
                return KotlinUnit.INSTANCE;
            }
            case 23: {
                BusyOperation operation = (BusyOperation) this.arg;
                Throwable error = (Throwable) obj;
                // Completes the operation with null whether or not a throwable was passed.
                operation.complete(null);
                return KotlinUnit.INSTANCE;
            }
            case 24:
                // The count is passed straight through, null included.
                NativeBottomNavView.applySellaCount((NativeBottomNavView) this.arg, (Integer) obj);
                return KotlinUnit.INSTANCE;
            case 25:
                ((java.util.ArrayDeque) ((ExportSession) this.arg).handler).addLast(obj);
                return KotlinUnit.INSTANCE;
            case 26: {
                ProfilePhotoActivity activity = (ProfilePhotoActivity) this.arg;
                Integer count = (Integer) obj;
                // A null count leaves the badge unchanged.
                if (count != null) {
                    ScreenBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((NativeBottomNavView) binding.bottomBar.bottomNav).setUnreadBadge(count);
                } else {
                    String tag = ProfilePhotoActivity.TAG;
                }
                return KotlinUnit.INSTANCE;
            }
            case 27: {
                PendingContinuation continuation = (PendingContinuationImpl) this.arg;
                Throwable error = (Throwable) obj;
                // Resumes with the unit value whatever the throwable is, so cancellation and
                // failure both let the waiter go on.
                continuation.resume(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            case 28: {
                WaitCondition condition = (WaitCondition) this.arg;
                Throwable error = (Throwable) obj;
                // Same as id 27, but resumes the continuation held by the wait condition.
                condition.continuation.resume(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
            default: {
                Resolver resolver = (Resolver) this.arg;
                Event2 event = (Event2) obj;
                event.getClass();
                LayoutBinding binding = resolver.binding;
                EventItem item = new EventItem(event);
                ((EventList) binding.mainView).submit(item);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
