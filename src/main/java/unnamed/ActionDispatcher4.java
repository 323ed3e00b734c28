/*
 * Packs many small callbacks into one class. Each instance fixes a selector, a target and an extra
 * argument when it is built. invoke picks a branch by the selector and casts target, arg and the
 * incoming value to the types that branch expects. The branches react to async results and UI
 * events across profile, settings, chat, marketplace, timeline editor, logout and coroutine
 * bookkeeping code. Most branches return KotlinUnit.INSTANCE, but the rating-dialog branch returns
 * a list of views and the range-lookup branch returns the resolved value. A selector paired with
 * the wrong target or arg types fails with ClassCastException only when invoke runs, not when the
 * instance is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ReachSettingsActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.sella.SellaPhotoViewerActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Shared callback for many call sites; switching_field selects which handler runs
 * with the captured target and arg.
 */
public final class ActionDispatcher4 implements ResultCallback9 {
    /**
     * Branch selector, read once per invoke. Values 0 through 22 have their own cases, and any
     * other value runs the job-removal default.
     */
    public final int switching_field;
    /**
     * First captured object, such as the activity, view holder or registry the branch acts on. Its
     * runtime type must match the selected branch.
     */
    public final Object target;
    /**
     * Second captured object whose type also depends on the branch, such as a list, the previous
     * settings value or a reference cell.
     */
    public final Object arg;

    /**
     * Fixed-selector constructor for the template-picker branch (17). It captures the editor
     * activity and the reference cell that the preset cards receive.
     */
    public ActionDispatcher4(TimelineEditorActivity activity, ObjectRef objectRef) {
        this.switching_field = 17;
        List presets = ClipPresets.PRESETS;
        this.target = activity;
        this.arg = objectRef;
    }

    /**
     * obj is cast to what the selected branch expects: a result object, a Boolean, an index, a
     * view or a Throwable. Branches that touch an activity first check isFinishing, and often
     * isDestroyed, so a late async result makes no UI change after the screen goes away.
     */
    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.switching_field) {
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                SuggestedPerson suggestedPerson = (SuggestedPerson) this.arg;
                FollowResult followResult = (FollowResult) obj;
                String str2 = ProfileActivity.TAG;
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                if (!profileActivity.isFinishing() && !profileActivity.isDestroyed()) {
                    // A null follow result counts as not following, so the toast then shows the
                    // text from describeFollowResult instead of the success message.
                    boolean z = followResult != null && followResult.following;
                    SuggestedPeopleAdapter suggestedPeopleAdapter = profileActivity.suggestedAdapter;
                    // The adapter may be unset, and the toast still shows in that case.
                    if (suggestedPeopleAdapter != null) {
                        suggestedPeopleAdapter.setFollowing(suggestedPerson.handle, z);
                    }
                    Toast.makeText(profileActivity, z ? "You started following @".concat(suggestedPerson.handle) : ApiClient.describeFollowResult(suggestedPerson.handle), Toast.LENGTH_SHORT).show();
                }
                return kotlinUnit;
            case 1:
                ReachSettingsActivity reachSettingsActivity = (ReachSettingsActivity) this.target;
                ReachSettings reachSettings = (ReachSettings) this.arg;
                Boolean bool = (Boolean) obj;
                KotlinUnit kotlinUnit2 = KotlinUnit.INSTANCE;
                // Cleared before the finishing check, so the saving flag resets even when the
                // screen is closing.
                reachSettingsActivity.saving = false;
                if (!reachSettingsActivity.isFinishing()) {
                    // obj must be a non-null Boolean, because unboxing null throws
                    // NullPointerException.
                    if (bool.booleanValue()) {
                        str = "Saved";
                    } else {
                        // Restore the previous settings and redraw them
                        reachSettingsActivity.settings = reachSettings;
                        reachSettingsActivity.renderSettings();
                        str = "Couldn't save. Check your connection.";
                    }
                    Toast.makeText(reachSettingsActivity, str, Toast.LENGTH_SHORT).show();
                }
                return kotlinUnit2;
            case 2:
                Set set = (LinkedHashSet) this.target;
                AudioEffectStore audioEffectStore = (AudioEffectStore) this.arg;
                CameraInfoHolder cameraInfoHolder = (CameraInfoHolder) obj;
                cameraInfoHolder.getClass();
                String str3 = cameraInfoHolder.id;
                // Toggles the id: add returns false when it is already selected, so a second tap
                // removes it. For example, with {"a"} selected, tapping "a" empties the set, the
                // label reads "0 selected" and the done button fades to 0.4 alpha.
                if (!set.add(str3)) {
                    set.remove(str3);
                }
                ((TextView) audioEffectStore.selectedCountView).setText(set.size() + " selected");
                ((TextView) audioEffectStore.doneButton).setAlpha(set.isEmpty() ? 0.4f : 1.0f);
                // Full rebind, so every row redraws its checked state after the toggle.
                RecyclerView.Adapter adapter = ((RecyclerView) audioEffectStore.recyclerView).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return KotlinUnit.INSTANCE;
            case 3:
                MyBubbleHolder simpleBubbleView = (MyBubbleHolder) this.target;
                MessageRow bubbleState = (MessageRow) this.arg;
                ((ChatMessage) obj).getClass();
                // obj is only null-checked by getClass. The action receives the row's own message
                // captured in arg, not the incoming one.
                simpleBubbleView.onMessageAction.invoke(bubbleState.message);
                return KotlinUnit.INSTANCE;
            case 4:
                String str4 = (String) this.target;
                TheirBubbleHolder linkBubbleView = (TheirBubbleHolder) this.arg;
                ((View) obj).getClass();
                // A null link in target means the tap is ignored.
                if (str4 != null) {
                    linkBubbleView.onLinkClick.invoke(str4);
                }
                return KotlinUnit.INSTANCE;
            case 5:
                TheirBubbleHolder linkBubbleView2 = (TheirBubbleHolder) this.target;
                MessageRow bubbleState2 = (MessageRow) this.arg;
                ((ChatMessage) obj).getClass();
                // As in branch 3, the captured row's message is forwarded rather than obj.
                linkBubbleView2.onMessageAction.invoke(bubbleState2.message);
                return KotlinUnit.INSTANCE;
            case 6:
                SellaBrowseFragment sellaBrowseFragment = (SellaBrowseFragment) this.target;
                NativeBottomNavView nativeBottomNavView = (NativeBottomNavView) this.arg;
                FeedPage feedPage = (FeedPage) obj;
                KotlinUnit kotlinUnit3 = KotlinUnit.INSTANCE;
                // Skipped when the fragment's binding is gone or no page arrived, which leaves
                // initialized unchanged.
                if (sellaBrowseFragment.binding != null && feedPage != null) {
                    // Only an explicit TRUE viewerHasHandle counts as logged in; null and FALSE
                    // both give false.
                    sellaBrowseFragment.initialized = Intrinsics.areEqual(feedPage.viewerHasHandle, Boolean.TRUE);
                    nativeBottomNavView.setLoggedIn(sellaBrowseFragment.initialized);
                }
                return kotlinUnit3;
            case 7:
                SellaDetailActivity sellaDetailActivity = (SellaDetailActivity) this.target;
                List list = (List) this.arg;
                int intValue = ((Integer) obj).intValue();
                int i = SellaDetailActivity.REQUEST_CODE;
                list.getClass();
                // The list is copied into a new ArrayList because putStringArrayListExtra takes an
                // ArrayList. obj supplies the starting index of the tapped photo.
                Intent putExtra = new Intent(sellaDetailActivity, (Class<?>) SellaPhotoViewerActivity.class).putStringArrayListExtra("urls", new ArrayList<>(list)).putExtra("index", intValue);
                putExtra.getClass();
                sellaDetailActivity.startActivity(putExtra);
                return KotlinUnit.INSTANCE;
            case 8:
                SellaDetailActivity sellaDetailActivity2 = (SellaDetailActivity) this.target;
                IntHolder intHolder = (IntHolder) this.arg;
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                int i2 = SellaDetailActivity.REQUEST_CODE;
                dialogBuilder.getClass();
                // Builds the body of a rating dialog: a horizontal row of star views above an
                // optional comment field. The returned list gives the dialog these views in that
                // order.
                LinearLayout linearLayout = new LinearLayout(sellaDetailActivity2);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                DetailSections sections = sellaDetailActivity2.sections;
                if (sections == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sections");
                    throw null;
                }
                linearLayout.setPadding(0, 0, 0, sections.dp(12));
                // Five tappable rating stars
                for (int i3 = 0; i3 < 5; i3++) {
                    TextView textView = new TextView(sellaDetailActivity2);
                    textView.setTextSize(30.0f);
                    DetailSections starSections = sellaDetailActivity2.sections;
                    if (starSections == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sections");
                        throw null;
                    }
                    textView.setPadding(0, 0, starSections.dp(10), 0);
                    // Each star's listener receives its zero-based index, the shared IntHolder
                    // holding the chosen rating, the row and the dialog builder.
                    textView.setOnClickListener(new ItemClickListener(intHolder, i3, linearLayout, dialogBuilder, 0));
                    linearLayout.addView(textView);
                }
                // Draws the stars once for the current IntHolder value, before any tap happens.
                SellaDetailActivity.updateStars(linearLayout, intHolder, dialogBuilder);
                // The extra numeric arguments are passed to inputField as they are.
                return ListUtils.listOf(new View[]{linearLayout, DialogBuilder.inputField(dialogBuilder, "How did it go? (optional)", 0, 2, 2)});
            case 9:
                SellaSettingsActivity sellaSettingsActivity = (SellaSettingsActivity) this.target;
                String str5 = (String) this.arg;
                VerificationResult verificationResult = (VerificationResult) obj;
                int i4 = SellaSettingsActivity.DEFAULT_FLAG;
                KotlinUnit kotlinUnit4 = KotlinUnit.INSTANCE;
                verificationResult.getClass();
                boolean z2 = verificationResult.success;
                // Resets the editing flag before the finishing check, as the reach-settings branch
                // does with its saving flag.
                sellaSettingsActivity.isEditing = false;
                if (!sellaSettingsActivity.isFinishing()) {
                    // On success the message is a confirmation naming the address from arg. On
                    // failure it is the server error, and a null error falls back to a fixed
                    // message.
                    String message = z2 ? HashUtils.concat("We've sent a link to ", str5, ". Open it to confirm, then come back here.") : verificationResult.error;
                    if (message == null) {
                        message = "Couldn't send that verification email.";
                    }
                    Toast.makeText(sellaSettingsActivity, message, Toast.LENGTH_LONG).show();
                    if (z2) {
                        // Reloads the profile only on success, so the screen picks up the new
                        // state.
                        sellaSettingsActivity.loadProfile();
                    }
                }
                return kotlinUnit4;
            case 10:
                List list2 = (List) this.target;
                WaiterRegistry waiterRegistry = (WaiterRegistry) this.arg;
                Throwable th = (Throwable) obj;
                // A non-null Throwable fails every waiter in the list, while null completes each
                // one normally with Unit.
                if (th != null) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        ((EventList) it.next()).completeExceptionally(th);
                    }
                } else {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ((EventList) it2.next()).complete(KotlinUnit.INSTANCE);
                    }
                }
                // Waiters are completed first and only then removed from the registry, while
                // holding its lock.
                synchronized (waiterRegistry.lock) {
                    waiterRegistry.waiters.removeAll(list2);
                }
                return KotlinUnit.INSTANCE;
            case 11:
                StatusViewerActivity statusViewerActivity = (StatusViewerActivity) this.target;
                String str6 = (String) this.arg;
                ChatStartResult chatStartResult = (ChatStartResult) obj;
                int i5 = StatusViewerActivity.REQUEST_CODE;
                KotlinUnit kotlinUnit5 = KotlinUnit.INSTANCE;
                // getClass throws NullPointerException if the result is null.
                chatStartResult.getClass();
                Long conversationId = chatStartResult.conversationId;
                if (!statusViewerActivity.isFinishing() && !statusViewerActivity.isDestroyed()) {
                    // Open the chat when one was started, otherwise fall back to the profile
                    if (!chatStartResult.success || conversationId == null) {
                        // arg must be a non-null handle on this path, or getClass throws.
                        str6.getClass();
                        Intent putExtra2 = new Intent(statusViewerActivity, (Class<?>) ProfileActivity.class).putExtra("handle", str6);
                        putExtra2.getClass();
                        statusViewerActivity.startActivity(putExtra2);
                    } else {
                        statusViewerActivity.startActivity(new Intent(statusViewerActivity, (Class<?>) ChatThreadActivity.class).putExtra("conversation_id", conversationId.longValue()));
                    }
                    // The loading state is cleared on both paths, but only while the activity is
                    // alive.
                    statusViewerActivity.setLoading(false);
                }
                return kotlinUnit5;
            case 12:
                HashMap hashMap = (HashMap) this.target;
                CameraInfo cameraInfo = (CameraInfo) this.arg;
                Handle2 handle2 = (Handle2) obj;
                handle2.getClass();
                // The map gives, for each handle, the pair of values passed to resolve together
                // with the camera info from arg.
                RangePair rangePair = (RangePair) hashMap.get(handle2);
                if (rangePair != null) {
                    Object value = handle2.resolve(cameraInfo, rangePair.first, rangePair.second);
                    // resolve must not return null here, or getClass throws NullPointerException.
                    value.getClass();
                    return value;
                }
                // A handle with no entry in the map reaches Checks.fail with this message instead
                // of resolving a value.
                Checks.fail("Required value was null.");
                return null;
            case 13:
                BaseActivity baseActivity = (BaseActivity) this.target;
                MultiTypeListAdapter2 multiTypeListAdapter2 = (MultiTypeListAdapter2) this.arg;
                ContactMatchResult contactMatchResult = (ContactMatchResult) obj;
                KotlinUnit kotlinUnit6 = KotlinUnit.INSTANCE;
                contactMatchResult.getClass();
                ArrayList arrayList = contactMatchResult.items;
                // The adapter's list is replaced only when the activity is alive and the fetched
                // items are non-empty and differ from those shown. An empty result leaves the
                // current rows in place, and an identical one skips the redraw.
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed() && !arrayList.isEmpty() && !arrayList.equals((ArrayList) multiTypeListAdapter2.items)) {
                    ((ArrayList) multiTypeListAdapter2.items).clear();
                    ((ArrayList) multiTypeListAdapter2.items).addAll(arrayList);
                    multiTypeListAdapter2.notifyDataSetChanged();
                }
                return kotlinUnit6;
            case 14:
                ConnectionScope connectionScope = (ConnectionScope) this.target;
                TlsConnection tlsConnection = (TlsConnection) this.arg;
                // Starts a coroutine in the connection scope under the "cio-tls-closer" label,
                // running a task built from the scope and the connection. The trailing numbers are
                // passed to launch and CoroutineTask as they are.
                AsyncRunner2.launch(connectionScope, new CoroutineLabel("cio-tls-closer"), null, new CoroutineTask(connectionScope, tlsConnection, null, 21), 2);
                return KotlinUnit.INSTANCE;
            case 15:
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.target;
                Project pickedProject = (Project) this.arg;
                // obj tells whether the user is signed in with a handle.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // When not signed in, shows a prompt, opens the handle sign-in screen with a
                // "next" extra pointing at the editor path, and finishes the editor.
                if (!booleanValue) {
                    Toast.makeText(timelineEditorActivity, "Sign in with your @handle to use ClipEditor.", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(timelineEditorActivity, (Class<?>) TvHandleStartActivity.class);
                    if (!Strings.isBlank("/meetup/editor")) {
                        intent.putExtra("next", "/meetup/editor");
                    }
                    timelineEditorActivity.startActivity(intent);
                    timelineEditorActivity.finish();
                } else {
                    ExecutorService executorService = BackgroundTasks.backgroundExecutor;
                    Project project = timelineEditorActivity.project;
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    // The "open" event is sent each time this signed-in path runs, before the
                    // optional "project" event.
                    BackgroundTasks.trackEvent(timelineEditorActivity, "open", project.id, null);
                    // The "project" event is logged only when no project was picked. Duration is
                    // in whole seconds by integer division, so 12.5 s gives 12.
                    if (pickedProject == null) {
                        Project project2 = timelineEditorActivity.project;
                        if (project2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("project");
                            throw null;
                        }
                        BackgroundTasks.trackEvent(timelineEditorActivity, "project", project2.id, project2.durationUs / 1000000L);
                    }
                }
                return KotlinUnit.INSTANCE;
            case 16:
                KotlinUnit kotlinUnit7 = KotlinUnit.INSTANCE;
                TimelineEditorActivity timelineEditorActivity2 = (TimelineEditorActivity) this.target;
                List list3 = (List) this.arg;
                // obj is the chosen index into the preset list in arg. Each entry is a Triple
                // whose second element holds width and height and whose third holds the aspect
                // ratio.
                int intValue2 = ((Integer) obj).intValue();
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                int intValue3 = ((Number) ((Pair2) ((Triple) list3.get(intValue2)).second).first).intValue();
                int intValue4 = ((Number) ((Pair2) ((Triple) list3.get(intValue2)).second).second).intValue();
                PhotoAspectRatio photoAspectRatio = (PhotoAspectRatio) ((Triple) list3.get(intValue2)).third;
                Project project3 = timelineEditorActivity2.project;
                if (project3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                ProjectCanvas canvas2 = project3.canvas;
                // Nothing happens, not even a toast, when the chosen size equals the current
                // canvas size.
                if (canvas2.width != intValue3 || canvas2.height != intValue4) {
                    EditHistory editHistory = timelineEditorActivity2.history;
                    if (editHistory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("history");
                        throw null;
                    }
                    // Label for this change in the history, built from the new width and height.
                    String str7 = DrawableFactory.formatMessage(intValue3, intValue4, "Canvas ", "×");
                    Project project4 = timelineEditorActivity2.project;
                    if (project4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    // Snapshot before the change so the history entry can undo it
                    String before = ProjectSnapshots.capture(project4);
                    Project project5 = timelineEditorActivity2.project;
                    if (project5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    ProjectCanvas canvas22 = project5.canvas;
                    canvas22.width = intValue3;
                    canvas22.height = intValue4;
                    photoAspectRatio.getClass();
                    canvas22.aspect = photoAspectRatio;
                    // The second snapshot is taken after width, height and aspect are set, so the
                    // entry holds both the before and after states.
                    editHistory.push(new HistoryEntry(str7, before, ProjectSnapshots.capture(project4)));
                    // After the change, the preview, gesture overlay, playback items and effects
                    // panel are refreshed in turn. The last two are optional and are skipped when
                    // unset.
                    TimelinePreviewView timelinePreviewView = timelineEditorActivity2.preview;
                    if (timelinePreviewView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preview");
                        throw null;
                    }
                    Project project6 = timelineEditorActivity2.project;
                    if (project6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    timelinePreviewView.setProject(project6);
                    View view = timelineEditorActivity2.gestures;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gestures");
                        throw null;
                    }
                    view.invalidate();
                    NlePlaybackController nlePlaybackController = timelineEditorActivity2.playbackController;
                    if (nlePlaybackController != null) {
                        nlePlaybackController.rebuildMediaItems();
                    }
                    TimelineRefresher timelineRefresher = timelineEditorActivity2.effectsPanel;
                    if (timelineRefresher != null) {
                        timelineRefresher.refresh();
                    }
                    Toast.makeText(timelineEditorActivity2, "Canvas ".concat(photoAspectRatio.label), Toast.LENGTH_SHORT).show();
                }
                return kotlinUnit7;
            case 17:
                TimelineEditorActivity timelineEditorActivity3 = (TimelineEditorActivity) this.target;
                List list4 = ClipPresets.PRESETS;
                ObjectRef objectRef = (ObjectRef) this.arg;
                // obj is the container the picker is built into.
                LinearLayout linearLayout2 = (LinearLayout) obj;
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                linearLayout2.getClass();
                // The EditText is created with the activity's theme wrapper as its context.
                EditText editText = new EditText(timelineEditorActivity3.getThemeWrapper());
                Project project7 = timelineEditorActivity3.project;
                // A missing project throws through throwUninitializedPropertyAccessException after
                // this block, so no views are added.
                if (project7 != null) {
                    String str8 = project7.name;
                    // Generic default titles are replaced by a fallback
                    if (Strings.isBlank(str8) || str8.equals("Video") || str8.equals("Slideshow")) {
                        str8 = null;
                    }
                    // A project named "Slideshow" therefore shows "Sample Channel", while a name
                    // such as "Trip" is shown as it is.
                    if (str8 == null) {
                        str8 = "Sample Channel";
                    }
                    editText.setText(str8);
                    editText.setHint("Title (for templates with a title)");
                    editText.setTextColor(-1);
                    editText.setTextSize(13.0f);
                    editText.setSingleLine();
                    editText.setPadding(timelineEditorActivity3.dpToPx(12), timelineEditorActivity3.dpToPx(8), timelineEditorActivity3.dpToPx(12), timelineEditorActivity3.dpToPx(8));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(352321535);
                    gradientDrawable.setCornerRadius(timelineEditorActivity3.dpToPx(10));
                    editText.setBackground(gradientDrawable);
                    linearLayout2.addView(timelineEditorActivity3.createLabel("Title text"));
                    linearLayout2.addView(editText);
                    linearLayout2.addView(timelineEditorActivity3.createLabel("Applies to the clips on V1 — videos are trimmed, photos re-timed. Undo restores everything."));
                    // Vertical column holding one card per preset, placed 6 dp below the captions.
                    LinearLayout linearLayout3 = new LinearLayout(timelineEditorActivity3);
                    linearLayout3.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = timelineEditorActivity3.dpToPx(6);
                    linearLayout2.addView(linearLayout3, layoutParams);
                    // One card per entry of ClipPresets.PRESETS, in list order. Each card has a
                    // bold name and a smaller description in the secondary text color.
                    for (TimelineTemplate timelineTemplate : (List<TimelineTemplate>) ClipPresets.PRESETS) {
                        LinearLayout card = HashUtils.createLinearLayout(timelineEditorActivity3, 1);
                        GradientDrawable paddedBackground = StringHelpers.paddedBackground(card, timelineEditorActivity3.dpToPx(14), timelineEditorActivity3.dpToPx(10), timelineEditorActivity3.dpToPx(14), timelineEditorActivity3.dpToPx(10));
                        paddedBackground.setColor(268435455);
                        paddedBackground.setCornerRadius(timelineEditorActivity3.dpToPx(12));
                        card.setBackground(paddedBackground);
                        // The card's listener gets the template, the activity, the reference cell
                        // from arg and the title field itself, not the field's current text.
                        card.setOnClickListener(new MultiActionClickListener(timelineTemplate, timelineEditorActivity3, objectRef, editText));
                        TextView textView2 = new TextView(timelineEditorActivity3);
                        StringHelpers.styleText(textView2, timelineTemplate.name, -1, 13.0f);
                        textView2.setTypeface(FontDefaults.bold);
                        card.addView(textView2);
                        TextView textView3 = new TextView(timelineEditorActivity3);
                        textView3.setText(timelineTemplate.description);
                        textView3.setTextColor(timelineEditorActivity3.secondaryTextColor);
                        textView3.setTextSize(11.0f);
                        textView3.setPadding(0, timelineEditorActivity3.dpToPx(2), 0, 0);
                        card.addView(textView3);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams2.topMargin = timelineEditorActivity3.dpToPx(8);
                        linearLayout3.addView(card, layoutParams2);
                    }
                    return KotlinUnit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("project");
                throw null;
            case 18:
                AdjustmentDef adjustmentDef = (AdjustmentDef) this.target;
                Clip clip = (Clip) this.arg;
                Float amount = (Float) obj;
                amount.getClass();
                // Writes the amount under this adjustment's key into the clip's adjust-color
                // params, which getOrCreateAdjustColor creates on first use. A null amount throws
                // at getClass before anything is written.
                TimelineEditorActivity.getOrCreateAdjustColor(clip).params.put(adjustmentDef.key, amount);
                return KotlinUnit.INSTANCE;
            case 19:
                ObjectRef objectRef2 = (ObjectRef) this.target;
                List list5 = (List) this.arg;
                int intValue5 = ((Integer) obj).intValue();
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Stores the first element of the chosen pair in the reference cell. An index
                // outside the list throws IndexOutOfBoundsException.
                objectRef2.element = ((Pair2) list5.get(intValue5)).first;
                return KotlinUnit.INSTANCE;
            case 20:
                Context context = (Context) this.target;
                ChromeController chromeController = (ChromeController) this.arg;
                // obj reports whether logout succeeded.
                if (((Boolean) obj).booleanValue()) {
                    ChatCache.preload(context);
                    // The shared ChromeController instance is cleared before onLoggedOut runs.
                    ChromeController.instance = null;
                    Toast.makeText(context, "Logged out", Toast.LENGTH_SHORT).show();
                    ((Action2) chromeController.onLoggedOut).invoke();
                } else {
                    // On failure nothing is cleared; only the retry message is shown.
                    Toast.makeText(context, "Couldn't log out — try again.", Toast.LENGTH_SHORT).show();
                }
                return KotlinUnit.INSTANCE;
            case 21:
                ComposerHost tvChatFragment = (ComposerHost) this.target;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.arg;
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                // Reset first, so the refresh flag clears even when the response is null or the
                // binding is gone.
                tvChatFragment.refreshing = false;
                if (commentsResponse != null) {
                    ArrayList arrayList2 = commentsResponse.comments;
                    if (tvChatFragment.binding != null) {
                        // Only an explicit TRUE hasMore means older pages remain; null counts as false.
                        tvChatFragment.hasOlder = Intrinsics.areEqual(commentsResponse.hasMore, Boolean.TRUE);
                        // An empty page changes nothing except hasOlder.
                        if (!arrayList2.isEmpty()) {
                            int size = arrayList2.size();
                            // Read before inserting, so the scroll below can shift it by the
                            // number of inserted comments.
                            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                            Listing2 commentAdapter = tvChatFragment.adapter;
                            if (commentAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            ArrayList arrayList3 = commentAdapter.items;
                            if (!arrayList2.isEmpty()) {
                                // Collects the ids of comments already shown into a set, so the
                                // duplicate check for each fetched comment is a hash lookup.
                                ArrayList arrayList4 = new ArrayList(ListUtils.sizeHint(arrayList3, 10));
                                Iterator it3 = arrayList3.iterator();
                                while (it3.hasNext()) {
                                    arrayList4.add(Long.valueOf(((TvComment) it3.next()).commentId));
                                }
                                Set existingIds = ListUtils.toHashSet(arrayList4);
                                // Prepend only comments that are not already shown
                                ArrayList arrayList5 = new ArrayList();
                                Iterator it4 = arrayList2.iterator();
                                while (it4.hasNext()) {
                                    Object next = it4.next();
                                    if (!existingIds.contains(Long.valueOf(((TvComment) next).commentId))) {
                                        arrayList5.add(next);
                                    }
                                }
                                // size now counts only new comments. For example, with first
                                // visible row 3 and five fetched comments of which two are already
                                // shown, three are inserted at the top and the list scrolls to
                                // position 6, keeping the same row in view.
                                size = arrayList5.size();
                                if (!arrayList5.isEmpty()) {
                                    arrayList3.addAll(0, arrayList5);
                                    commentAdapter.notifyItemRangeInserted(0, arrayList5.size());
                                }
                            }
                            // oldestId keeps the smallest id seen; the page comes oldest first, so
                            // it is taken from the first fetched comment. For example, a current
                            // 500 and a first fetched 420 gives 420.
                            tvChatFragment.oldestId = Math.min(tvChatFragment.oldestId, ((TvComment) ListUtils.first(arrayList2)).commentId);
                            // Keep the visible position steady after prepending
                            linearLayoutManager.scrollToPositionWithOffset(firstVisible + size, 0);
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 22:
                TvHandleStartActivity tvHandleStartActivity = (TvHandleStartActivity) this.target;
                String str9 = (String) this.arg;
                String str10 = (String) obj;
                int i10 = TvHandleStartActivity.REQUEST_CODE;
                KotlinUnit kotlinUnit8 = KotlinUnit.INSTANCE;
                if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed()) {
                    // A null obj routes the deep link held in arg. A non-null obj goes to
                    // biometric login setup, together with arg.
                    if (str10 == null) {
                        DeepLinkRouter.routeDeepLink(tvHandleStartActivity, str9);
                    } else {
                        // The consumer carries the activity, obj and arg; 29 is passed to it as it
                        // is.
                        BiometricLoginHelper.enableBiometricLogin(tvHandleStartActivity, new SwitchingConsumer(tvHandleStartActivity, str10, str9, 29), str10);
                    }
                }
                return kotlinUnit8;
            default:
                // Any selector without its own case lands here and removes the job from the
                // registry's jobs while holding the registry lock.
                JobRegistry jobRegistry = (JobRegistry) this.target;
                Job2 job2 = (Job2) this.arg;
                synchronized (jobRegistry.lock) {
                    jobRegistry.jobs.remove(job2);
                }
                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * General constructor. The caller must pass a target and arg whose types match the branch
     * chosen by i, since nothing is checked until invoke runs.
     */
    public ActionDispatcher4(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.arg = obj2;
    }
}
