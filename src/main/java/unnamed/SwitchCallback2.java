/*
 * Runs one of fifteen two-argument callbacks, chosen by the integer fixed at construction, with
 * the stored context object cast to whatever that callback needs. Some branches hand their
 * arguments on: to a main-thread handler, a network executor, another callback or an activity.
 * Others rebuild a screen from a server response: the payout and ID card, reach settings and saved
 * or liked ads. The rest compute a value used by text searching or coroutine context checks. The
 * instance keeps no mutable state of its own, so every effect lands on the context object or on
 * the objects it reaches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.profile.ReachSettingsActivity;
import com.dranotix.dranotix.sella.SellaSavedActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is bound to one behaviour by its selector and context. The caller must pair the
 * selector with a context, and with first and value arguments, of the types that branch casts to;
 * any mismatch fails with ClassCastException when invoke runs.
 */
public final class SwitchCallback2 implements BiCallback {
    /**
     * Selector read by the switch in invoke; values 0 to 13 pick a case, and any other value falls
     * to the default branch.
     */
    public final int $arg;
    /**
     * Owner object for the chosen branch, such as an activity, a controller, a char array or a
     * list of strings; each case casts it to its own type.
     */
    public final Object $context;

    public SwitchCallback2(int argument, Object context) {
        this.$arg = argument;
        this.$context = context;
    }

    /**
     * The meaning of first and value depends on the selector. Branches that unbox Integer, Long or
     * Boolean arguments throw NullPointerException if given null. Most branches return
     * KotlinUnit.INSTANCE; cases 7, 11 and 12 return a computed count or pair, and case 3 returns
     * null after its failure call.
     */
    @Override
    public final Object invoke(Object first, Object value) {

        switch (this.$arg) {
            case 0:
                UploadProgressUpdater uploadProgressUpdater = (UploadProgressUpdater) this.$context;
                // The two Long arguments are passed through unchanged, with mode 3. Posting to the
                // shared main handler means the work runs later on the main thread, not on the
                // thread that reported the values.
                BackgroundExecutor.mainHandler.post(new ApiRequestTask(uploadProgressUpdater, (Long) first, (Long) value, 3));
                return KotlinUnit.INSTANCE;
            case 1:
                uploadProgressUpdater = (UploadProgressUpdater) this.$context;
                // Same as case 0 but with mode 2, so both selectors share ApiRequestTask and
                // differ only in that mode number.
                BackgroundExecutor.mainHandler.post(new ApiRequestTask(uploadProgressUpdater, (Long) first, (Long) value, 2));
                return KotlinUnit.INSTANCE;
            case 2:
                StyledViewFactory styledViewFactory = (StyledViewFactory) this.$context;
                // first is an HTTP-style status code and value is the parsed response, which is
                // null when loading failed.
                int intValue = (Integer) first;
                JSONObject jSONObject = (JSONObject) value;
                // Nothing is touched once the activity is finishing, so a late response does not
                // rebuild views on a screen that is going away.
                if (!styledViewFactory.activity.isFinishing()) {
                    if (jSONObject != null) {
                        // The navigator flag is updated from the response before any view is
                        // built, and only when a response exists; a failed load leaves it as it
                        // was.
                        styledViewFactory.navigator.setVerified(Intrinsics.areEqual(jSONObject.optString("state"), "verified"));
                    }
                    Context context = styledViewFactory.context;
                    int green = styledViewFactory.greenColor;
                    LinearLayout linearLayout = styledViewFactory.container;
                    // The container is cleared first so each response, including one that follows
                    // a retry, replaces the card instead of appending a second copy.
                    linearLayout.removeAllViews();
                    GradientDrawable createRoundedGradient = StringHelpers.paddedBackground(linearLayout, styledViewFactory.dp(14), styledViewFactory.dp(12), styledViewFactory.dp(14), styledViewFactory.dp(14));
                    // Alpha 13 out of 255 is about 5% opacity, so the card is a faint white tint
                    // over whatever sits behind it.
                    createRoundedGradient.setColor(Color.argb(13, 255, 255, 255));
                    createRoundedGradient.setCornerRadius((float) styledViewFactory.dp(14));
                    linearLayout.setBackground(createRoundedGradient);
                    if (jSONObject == null) {
                        String str;
                        // A 401 gets a sign-in message; every other failure, including a status of
                        // 0, gets the connection message. Both show a retry button built with
                        // DeferredTask mode 0.
                        if (intValue == 401) {
                            str = "Your session has ended. Sign in again to see your payout status.";
                        } else {
                            str = "Couldn't load your payout status. Check your connection.";
                        }
                        linearLayout.addView(styledViewFactory.makeCaption(str));
                        View makeButton = styledViewFactory.makeButton("Try again", false, new DeferredTask(styledViewFactory, 0));
                        linearLayout.addView(makeButton);
                    } else {
                        JSONObject optJSONObject = jSONObject.optJSONObject("payout");
                        // A missing payout object is swapped for an empty one, so every optString
                        // below yields an empty string instead of needing null checks.
                        if (optJSONObject == null) {
                            optJSONObject = new JSONObject();
                        }
                        String status = optJSONObject.optString("label");
                        // -1 is the ARGB int 0xFFFFFFFF, plain white; the label turns green only
                        // when status is exactly "eligible".
                        int color = -1;
                        if (Intrinsics.areEqual(optJSONObject.optString("status"), "eligible")) {
                            color = green;
                        }
                        styledViewFactory.addStatRow(color, "Payout status", status);
                        // reason and next are joined with a space, and blank values or the literal
                        // text "null" are dropped first. For example reason "Documents pending"
                        // with an empty next gives "Documents pending", and if both are dropped no
                        // caption is added.
                        String[] strArr = new String[]{optJSONObject.optString("reason"), optJSONObject.optString("next")};
                        List arrayList = new ArrayList();
                        for (Object item : ListUtils.asList(strArr)) {
                            String string = (String) item;
                            if (!(Strings.isBlank(string) || string.equals("null"))) {
                                arrayList.add(item);
                            }
                        }
                        String str3 = ListUtils.joinToString(arrayList, " ", null, null, null, 62);
                        if (!Strings.isBlank(str3)) {
                            linearLayout.addView(styledViewFactory.makeCaption(str3));
                        }
                        styledViewFactory.addDivider();
                        // The ID section has three outcomes: "verified", "pending", and everything
                        // else, which covers "rejected" as well as a missing or unknown state.
                        String optString = jSONObject.optString("state");
                        if (Intrinsics.areEqual(optString, "verified")) {
                            TextView addStatRow = styledViewFactory.addStatRow(green, "ID", "Verified");
                            Drawable drawable = context.getDrawable(R.drawable.ic_verified_seal);
                            if (drawable != null) {
                                // The seal icon is sized to 15 by 15 dp before it is attached at
                                // the start of the ID row, with 5 dp padding set next.
                                drawable.setBounds(0, 0, styledViewFactory.dp(15), styledViewFactory.dp(15));
                            }
                            addStatRow.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                            addStatRow.setCompoundDrawablePadding(styledViewFactory.dp(5));
                            String optString2 = jSONObject.optString("verifiedName");
                            // A blank or "null" verified name is treated as absent, so no empty
                            // bold line is added under the ID row.
                            if (Strings.isBlank(optString2) || optString2.equals("null")) {
                                optString2 = null;
                            }
                            if (optString2 != null) {
                                TextView textView = new TextView(context);
                                textView.setText(optString2);
                                textView.setTextColor(-1);
                                textView.setTextSize(15.0f);
                                // Style 1 is bold, kept on top of the view's current typeface.
                                textView.setTypeface(textView.getTypeface(), 1);
                                linearLayout.addView(textView);
                            }
                            // termsAccepted defaults to true when the field is missing, so the
                            // terms prompt and its accept button, DeferredTask mode 1, appear only
                            // when the server sends false explicitly.
                            if (!optJSONObject.optBoolean("termsAccepted", true)) {
                                linearLayout.addView(styledViewFactory.makeCaption("The monetization terms were updated. Partner payments need you to accept the current Terms (clause 9: a verified ID before payment, and no impersonation)."));
                                linearLayout.addView(styledViewFactory.makeButton("I accept the updated terms", true, new DeferredTask(styledViewFactory, 1)));
                            }
                        } else if (Intrinsics.areEqual(optString, "pending")) {
                            // Amber row: the ID is being checked, and no action button is offered
                            // in this state.
                            styledViewFactory.addStatRow(Color.rgb(251, 191, 36), "ID", "Being checked");
                            linearLayout.addView(styledViewFactory.makeCaption("We are checking your photos and will message you here when it is done."));
                        } else {
                            if (Intrinsics.areEqual(jSONObject.optString("state"), "rejected")) {
                                styledViewFactory.addStatRow(Color.rgb(255, 92, 92), "ID", "Not verified");
                                // rejectReason and fixHint go through the same blank and "null"
                                // filter as the payout reason before they are joined into one
                                // caption.
                                String[] strArr2 = new String[]{jSONObject.optString("rejectReason"), jSONObject.optString("fixHint")};
                                List arrayList2 = new ArrayList();
                                for (Object item : ListUtils.asList(strArr2)) {
                                    String string2 = (String) item;
                                    if (!(Strings.isBlank(string2) || string2.equals("null"))) {
                                        arrayList2.add(item);
                                    }
                                }
                                linearLayout.addView(styledViewFactory.makeCaption(ListUtils.joinToString(arrayList2, " ", null, null, null, 62)));
                            } else {
                                styledViewFactory.addStatRow(-1, "ID", "Not verified yet");
                                linearLayout.addView(styledViewFactory.makeCaption("Before any Partner payment we need to see that you are who you say you are: a selfie, then the front and back of your ID, taken with your camera. It takes about two minutes."));
                            }
                            // The action button reads "Try again" after a rejection and "Verify
                            // your ID" for any other unverified state. Either way it runs
                            // TaskRunner mode 27 with the full response.
                            String label = "Try again";
                            if (!Intrinsics.areEqual(jSONObject.optString("state"), "rejected")) {
                                label = "Verify your ID";
                            }
                            View makeButton2 = styledViewFactory.makeButton(label, true, new TaskRunner(27, styledViewFactory, jSONObject));
                            linearLayout.addView(makeButton2);
                        }
                        styledViewFactory.addDivider();
                        String optString3 = jSONObject.optString("payoutNumber");
                        // The payout number is shown only when it is not blank and not "null";
                        // otherwise the row reads "Not set" in the accent colour and a caption
                        // asks for a number to be added.
                        if (Strings.isBlank(optString3) || optString3.equals("null")) {
                            optString3 = null;
                        }
                        if (optString3 != null) {
                            styledViewFactory.addStatRow(-1, "Payout number", optString3);
                            linearLayout.addView(styledViewFactory.makeCaption("The name on your ID must match the name this M-Pesa number is registered to. To change it, go to payouts.example/mpesa."));
                        } else {
                            styledViewFactory.addStatRow(styledViewFactory.accentColor, "Payout number", "Not set");
                            linearLayout.addView(styledViewFactory.makeCaption("Add a Safaricom number registered in your own name at payouts.example/mpesa before you verify."));
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 3:
                RequestCallback callSheetOwner = (RequestCallback) this.$context;
                FrameLayout frameLayout = (FrameLayout) first;
                Action2 onStart = (Action2) value;
                // The sheet layout is inflated without attaching it (false), because it is added
                // to the frame with explicit layout params at the end.
                View inflate = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.view_new_call_sheet, frameLayout, false);
                // i always holds the ID currently being looked up, so if a lookup returns null the
                // failure message below names that view's resource.
                int i = R.id.newCallEmpty;
                TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.newCallEmpty);
                if (textView2 != null) {
                    i = R.id.newCallList;
                    RecyclerView recyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(inflate, R.id.newCallList);
                    if (recyclerView != null) {
                        i = R.id.newCallSearch;
                        EditText editText = (EditText) MediaUtils2.findViewByIdRecursive(inflate, R.id.newCallSearch);
                        if (editText != null) {
                            i = R.id.newCallSectionLabel;
                            TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.newCallSectionLabel);
                            if (textView3 != null) {
                                i = R.id.newCallTitle;
                                TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.newCallTitle);
                                if (textView4 != null) {
                                    // Created only after all five lookups succeed; it bundles the
                                    // root and the found views for the helpers below.
                                    SheetViews kTDefinitionParser2RawValuesHelper = new SheetViews((LinearLayout) inflate, textView2, recyclerView, editText, textView3, textView4);
                                    textView4.setTypeface(FontDefaults.semiBold);
                                    textView3.setTypeface(FontDefaults.semiBold);
                                    editText.setTypeface(FontDefaults.regular);
                                    // Row callbacks go through SwitchCallback mode 24, which gets
                                    // the start action and the sheet owner.
                                    SwitchCallback fv1 = new SwitchCallback(24, onStart, callSheetOwner);
                                    ItemAdapter itemAdapter = new ItemAdapter(fv1);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(frameLayout.getContext()));
                                    recyclerView.setAdapter(itemAdapter);
                                    // This reference is shared by taskSwitch and the fetch
                                    // consumer. It starts as an empty list so the first render has
                                    // something to show before any fetch result arrives.
                                    ObjectRef objectRef = new ObjectRef();
                                    Object obj3 = EmptyList.INSTANCE;
                                    objectRef.element = obj3;
                                    final TaskSwitch taskSwitch = new TaskSwitch(itemAdapter, objectRef, kTDefinitionParser2RawValuesHelper, 5);
                                    SwitchingConsumer switchingConsumer = new SwitchingConsumer(kTDefinitionParser2RawValuesHelper, objectRef, taskSwitch, 9);
                                    // The "active" fetch starts before the first render; the
                                    // consumer holds the same views, reference and taskSwitch.
                                    ChatApi.fetchInBackground("active", switchingConsumer);
                                    // Renders once at once from the current contents of the shared
                                    // reference.
                                    taskSwitch.invoke();
                                    // The main-thread handler, a second reference and an int
                                    // holder are created once per sheet and shared by every
                                    // text-change callback for this search box.
                                    final Handler handler = new Handler(Looper.getMainLooper());
                                    final ObjectRef objectRef2 = new ObjectRef();
                                    final IntHolder intHolder = new IntHolder();
                                    editText.addTextChangedListener(new SearchTextWatcher2(objectRef2, taskSwitch, intHolder, handler, kTDefinitionParser2RawValuesHelper, itemAdapter));
                                    // The IME action on the search field gets the sheet views, the
                                    // start action and the owner.
                                    editText.setOnEditorActionListener(new SearchEditorActionListener(kTDefinitionParser2RawValuesHelper, onStart, callSheetOwner));
                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                                    frameLayout.addView(inflate, new FrameLayout.LayoutParams(-1, -2));
                                    return KotlinUnit.INSTANCE;
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null; the returned null
                // follows the failure call.
                Failures.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                return null;
            case 4:
                final ReachSettingsActivity reachSettingsActivity = (ReachSettingsActivity) this.$context;
                int intValue2 = (Integer) first;
                final JSONObject jSONObject3 = (JSONObject) value;
                if (!reachSettingsActivity.isFinishing()) {
                    // The loading indicator is hidden before any branch adds content, so it is
                    // gone whichever message or settings view follows.
                    reachSettingsActivity.showLoading(false);
                    // A 401 is checked before the null response, so an ended session always gets
                    // the sign-in caption, whatever the body holds.
                    if (intValue2 == 401) {
                        reachSettingsActivity.getBody().addView(reachSettingsActivity.createCaption("Your session has ended. Sign in again to change who can reach you."));
                    } else if (jSONObject3 == null) {
                        reachSettingsActivity.getBody().addView(reachSettingsActivity.createCaption("Couldn't load your settings. Check your connection."));
                        // Retry goes through FontSet mode 1 with this activity.
                        View createOutlineButton = reachSettingsActivity.createOutlineButton("Try again", new FontSet(1, reachSettingsActivity));
                        reachSettingsActivity.getBody().addView(createOutlineButton);
                    } else {
                        // Hidden handles are collected in array order; entries that are not
                        // objects, and blank handles, are skipped. For example
                        // [{"handle":"a"},{},{"handle":" "}] gives ["a"].
                        JSONArray optJSONArray = jSONObject3.optJSONArray("hidden");
                        List arrayList3 = new ArrayList();
                        if (optJSONArray != null) {
                            int length = optJSONArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject optJSONObject2 = optJSONArray.optJSONObject(i2);
                                if (optJSONObject2 != null) {
                                    String optString5 = optJSONObject2.optString("handle");
                                    if (optString5 != null) {
                                        if (Strings.isBlank(optString5)) {
                                            optString5 = null;
                                        }
                                        if (optString5 != null) {
                                            arrayList3.add(optString5);
                                        }
                                    }
                                }
                            }
                        }
                        // "everyone" is used when whoCanMessage is missing. hideLocation and
                        // hideLastSeen use optBoolean's default of false.
                        String optString6 = jSONObject3.optString("whoCanMessage", "everyone");
                        // A fresh ReachSettings replaces the old one, and only then is rebuildUi
                        // called.
                        reachSettingsActivity.settings = new ReachSettings(optString6, arrayList3, jSONObject3.optBoolean("hideLocation"), jSONObject3.optBoolean("hideLastSeen"));
                        reachSettingsActivity.rebuildUi();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 5:
                ResultCallback9 resultCallback9 = (ResultCallback9) this.$context;
                List list = (List) first;
                String str5 = (String) value;
                // Only the list is handed on to the stored callback.
                resultCallback9.invoke(list);
                return KotlinUnit.INSTANCE;
            case 6:
                RoomThreadActivity roomThreadActivity = (RoomThreadActivity) this.$context;
                MessageItem messageItem = (MessageItem) first;
                String str6 = (String) value;
                long threadId = roomThreadActivity.roomId;
                long messageId = messageItem.id;
                ThreadLoadAction threadLoadAction = new ThreadLoadAction(roomThreadActivity, messageItem, 0);
                // The request runs on RoomApi's network executor with mode 5, the room id, the
                // message id, the text and a ThreadLoadAction tied to this message, so the network
                // call stays off the calling thread.
                RoomApi.NETWORK_EXECUTOR.execute(new ThreadRunnable(5, threadId, messageId, threadLoadAction, str6));
                return KotlinUnit.INSTANCE;
            case 7:
                FlowCollectorHolder flowCollectorHolder = (FlowCollectorHolder) this.$context;
                // first is the running count and value is the next context element; the result is
                // the updated count.
                int intValue3 = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                CoroutineContext.Key key = element.getKey();
                // The collector's own element for the same key is looked up so the two can be
                // compared.
                CoroutineContext.Element element2 = flowCollectorHolder.context.get(key);
                if (key == ContinuationKey.KEY) {
                    Job2 job2 = (Job2) element2;
                    Job2 job23 = (Job2) element;
                    // Walk up the parents of the emitting job until the collector's job is reached
                    while (true) {
                        if (job23 == null) {
                            break;
                        }
                        // The walk stops at the collector's job, or at a job that is not a
                        // DelegatingSubscriber, since only those expose a parent handle.
                        if (job23 == job2 || !(job23 instanceof DelegatingSubscriber)) {
                            break;
                        }
                        ChildHandle parentHandle = ((DelegatingSubscriber) job23).getParentHandle();
                        if (parentHandle != null) {
                            job23 = (Job2) parentHandle.getParent();
                        } else {
                            job23 = null;
                        }
                    }
                    // Reaching the top without meeting the collector's job means the element came
                    // from an unrelated coroutine. For example, if the emitting job's parent
                    // handle leads to the collector job, the walk ends equal and nothing is
                    // thrown.
                    if (job23 != job2) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job23 + ", expected child of " + job2 + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder " + "instead of 'flow'").toString());
                    }
                    // The job key adds to the count only when the collector's context has a job;
                    // both null passes the check above without counting.
                    if (job2 != null) {
                        intValue3++;
                    }
                } else if (element != element2) {
                    // Integer.MIN_VALUE marks an element that differs from the collector's;
                    // matching elements add one.
                    intValue3 = Integer.MIN_VALUE;
                } else {
                    intValue3++;
                }
                return intValue3;
            case 8:
                SellaSavedActivity sellaSavedActivity = (SellaSavedActivity) this.$context;
                List list2 = (List) first;
                boolean booleanValue = (Boolean) value;
                // isFinishing and the primary colour are read once, before any views are built.
                boolean finishing = sellaSavedActivity.isFinishing();
                int primaryTextColor = sellaSavedActivity.primaryTextColor;
                if (!finishing) {
                    sellaSavedActivity.showLoading(false);
                    sellaSavedActivity.isLoading = true;
                    // The body is emptied before rebuilding, so switching tabs or retrying
                    // replaces the content instead of appending to it.
                    sellaSavedActivity.getBody().removeAllViews();
                    ViewGroup body = sellaSavedActivity.getBody();
                    LinearLayout view = new LinearLayout(sellaSavedActivity);
                    view.setOrientation(LinearLayout.HORIZONTAL);
                    view.setPadding(0, sellaSavedActivity.dpToPx(4), 0, sellaSavedActivity.dpToPx(12));
                    // Each tab pairs the showLiked value it selects with its label: false for
                    // Saved, true for Liked.
                    Pair2[] tabs = new Pair2[2];
                    tabs[0] = new Pair2(Boolean.FALSE, "Saved");
                    tabs[1] = new Pair2(Boolean.TRUE, "Liked");
                    int index = 0;
                    for (Object item : ListUtils.asList(tabs)) {
                        int nextIndex = index + 1;
                        // The index goes negative only on int overflow, which two tabs cannot
                        // reach.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        Pair2 tab = (Pair2) item;
                        boolean z = (Boolean) tab.first;
                        TextView createTextView = sellaSavedActivity.createTextView((String) tab.second, 14F, primaryTextColor, true);
                        createTextView.setGravity(Gravity.CENTER);
                        // The tab whose flag equals showLiked gets the gradient pill and the other
                        // gets the outline, so exactly one looks selected.
                        createTextView.setBackgroundResource(sellaSavedActivity.showLiked == z ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
                        // Zero width with weight 1 makes the two tabs split the row equally; only
                        // the first gets an 8 dp end margin, which is the gap between them.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(0, sellaSavedActivity.dpToPx(38), 1.0f);
                        if (index == 0) {
                            marginLayoutParams.setMarginEnd(sellaSavedActivity.dpToPx(8));
                        }
                        createTextView.setLayoutParams(marginLayoutParams);
                        // The click listener (SelectAllClickListener mode 1) gets that tab's flag.
                        createTextView.setOnClickListener(new SelectAllClickListener(sellaSavedActivity, z, 1));
                        view.addView(createTextView);
                        index = nextIndex;
                    }
                    body.addView(view);
                    // The Boolean argument is checked before the list, so when it is true the
                    // sign-in text is shown even if a list was also passed.
                    if (booleanValue) {
                        body = sellaSavedActivity.getBody();
                        String str;
                        if (sellaSavedActivity.showLiked) {
                            str = "Sign in to see the ads you've liked.";
                        } else {
                            str = "Sign in to see the ads you've saved.";
                        }
                        body.addView(sellaSavedActivity.createTextView(str, 14F, sellaSavedActivity.getSecondaryTextColor(), false));
                    } else if (list2 == null) {
                        sellaSavedActivity.getBody().addView(sellaSavedActivity.createTextView("Couldn't load your saved ads.", 14F, sellaSavedActivity.getSecondaryTextColor(), false));
                        sellaSavedActivity.getBody().addView(sellaSavedActivity.createOutlineButton("Try again", new FontSet(5, sellaSavedActivity)));
                    } else if (list2.isEmpty()) {
                        body = sellaSavedActivity.getBody();
                        // The empty-state title and hint both follow showLiked, so each tab
                        // explains how items reach it.
                        String str = "No liked ads yet";
                        if (!sellaSavedActivity.showLiked) {
                            str = "Nothing saved yet";
                        }
                        TextView emptyTitle = sellaSavedActivity.createTextView(str, 15F, primaryTextColor, true);
                        emptyTitle.setPadding(0, sellaSavedActivity.dpToPx(24), 0, sellaSavedActivity.dpToPx(4));
                        body.addView(emptyTitle);
                        body = sellaSavedActivity.getBody();
                        if (!sellaSavedActivity.showLiked) {
                            str = "Tap the bookmark on any ad to keep it here for later.";
                        } else {
                            str = "Ads you like with the heart show up here.";
                        }
                        body.addView(sellaSavedActivity.createCaption(str));
                    } else {
                        // One tappable row per listing, in list order; a click runs
                        // PresetMenuAction mode 2 with that listing.
                        for (SellaListing sellaListing : (List<SellaListing>) list2) {
                            body = sellaSavedActivity.getBody();
                            LinearLayout linearLayout2 = new LinearLayout(sellaSavedActivity);
                            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                            linearLayout2.setPadding(sellaSavedActivity.dpToPx(10), sellaSavedActivity.dpToPx(10), sellaSavedActivity.dpToPx(10), sellaSavedActivity.dpToPx(10));
                            linearLayout2.setBackground(ViewStyles.createRoundedBackground(sellaSavedActivity, Color.argb(13, 255, 255, 255), 13));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams.bottomMargin = sellaSavedActivity.dpToPx(10);
                            linearLayout2.setLayoutParams(layoutParams);
                            linearLayout2.setOnClickListener(new PresetMenuAction(2, sellaSavedActivity, sellaListing));
                            Object bgColor;
                            // Any Throwable from parsing photoBg, including a string
                            // Color.parseColor rejects, is wrapped and then turned into null, so
                            // ImageTile gets no background colour instead of the build failing.
                            try {
                                bgColor = Color.parseColor(sellaListing.photoBg);
                            } catch (Throwable e) {
                                bgColor = new Failure(e);
                            }
                            if (bgColor instanceof Failure) {
                                bgColor = null;
                            }
                            ImageTile imageTile = new ImageTile(sellaSavedActivity, 10, (Integer) bgColor);
                            // A 76 dp square tile; the text column uses zero width with weight 1,
                            // so it fills the space between the tile and the chevron.
                            imageTile.setLayoutParams(new LinearLayout.LayoutParams(sellaSavedActivity.dpToPx(76), sellaSavedActivity.dpToPx(76)));
                            imageTile.load(sellaListing.photoUrl);
                            linearLayout2.addView(imageTile);
                            LinearLayout textColumn = new LinearLayout(sellaSavedActivity);
                            textColumn.setOrientation(LinearLayout.VERTICAL);
                            textColumn.setPadding(sellaSavedActivity.dpToPx(11), 0, 0, 0);
                            textColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                            TextView createTextView2 = sellaSavedActivity.createTextView(sellaListing.title, 14F, primaryTextColor, false);
                            createTextView2.setMaxLines(2);
                            createTextView2.setEllipsize(TextUtils.TruncateAt.END);
                            textColumn.addView(createTextView2);
                            textColumn.addView(sellaSavedActivity.createTextView(sellaListing.priceLabel, 13.5F, sellaSavedActivity.getAccentColor(), true));
                            // County and category are joined with " · ", e.g. "North · Phones",
                            // and kept to one line.
                            createTextView2 = sellaSavedActivity.createTextView(ListUtils.joinToString(ArrayUtils.toList(new String[]{sellaListing.county, sellaListing.category}), " · ", null, null, null, 62), 12F, sellaSavedActivity.getSecondaryTextColor(), false);
                            createTextView2.setMaxLines(1);
                            textColumn.addView(createTextView2);
                            linearLayout2.addView(textColumn);
                            linearLayout2.addView(sellaSavedActivity.createTextView("›", 18F, sellaSavedActivity.getSecondaryTextColor(), false));
                            body.addView(linearLayout2);
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 9:
                StatusComposerActivity statusComposerActivity = (StatusComposerActivity) this.$context;
                boolean booleanValue2 = (Boolean) first;
                String str7 = (String) value;
                // Busy is cleared before either outcome, so the screen is usable again if posting
                // failed and the toast is shown.
                statusComposerActivity.setBusy(false);
                if (booleanValue2) {
                    statusComposerActivity.finish();
                } else {
                    // The given message is shown when present, otherwise a generic one.
                    Toast makeText = Toast.makeText(statusComposerActivity, (str7 == null) ? "Couldn't post — check your connection and try again." : str7, Toast.LENGTH_LONG);
                    makeText.show();
                }
                return KotlinUnit.INSTANCE;
            case 10:
                LiveStreamController liveStreamController = (LiveStreamController) this.$context;
                int intValue4 = (Integer) first;
                int intValue5 = (Integer) value;
                LiveStreamRenderer liveStreamRenderer = liveStreamController.cameraSession;
                // Only the renderer's width and height fields are set here; nothing is redrawn in
                // this branch.
                liveStreamRenderer.vWidth = intValue4;
                liveStreamRenderer.vHeight = intValue5;
                return KotlinUnit.INSTANCE;
            case 11:
                char[] cArr = (char[]) this.$context;
                CharSequence charSequence = (CharSequence) first;
                int intValue6 = (Integer) value;
                // Case-sensitive search (false) for the first of the context characters at or
                // after the start index. For example, with chars {',', ';'}, text "a,b;c" and
                // start 2, the index is 3 and the result is (3, 1); no match gives null.
                int indexOfAny = StringUtils.indexOfAny(charSequence, cArr, intValue6, false);
                if (indexOfAny < 0) {
                    return null;
                }
                return new Pair2(Integer.valueOf(indexOfAny), Integer.valueOf(1));
            case 12:
                List list3 = (List) this.$context;
                CharSequence charSequence2 = (CharSequence) first;
                int intValue7 = (Integer) value;
                Collection collection = (Collection) list3;
                Pair2 pair;
                // Finds the first of the strings that occurs at or after the start index
                search:
                {
                    // With exactly one string, a plain indexOf from the start index is used
                    // instead of scanning every position.
                    if (collection.size() == 1) {
                        Iterable iterable = (Iterable) collection;
                        Object obj;
                        if (iterable instanceof List) {
                            // For a one-element list, the last element is its only element.
                            obj = ListUtils.last((List) iterable);
                        } else {
                            Iterator it5 = iterable.iterator();
                            if (!it5.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            obj = it5.next();
                            if (it5.hasNext()) {
                                Logger2.fail("Collection has more than one element.");
                                return null;
                            }
                        }
                        String str9 = (String) obj;
                        int index = StringUtils.indexOf(charSequence2, str9, intValue7, false, 4);
                        if (index >= 0) {
                            pair = new Pair2(Integer.valueOf(index), str9);
                        } else {
                            pair = null;
                        }
                    } else {
                        // A negative start is clamped to 0. Positions from start through the text
                        // length are then tried, so at the end only an empty candidate can match,
                        // and a start past the length gives null.
                        if (intValue7 < 0) {
                            intValue7 = 0;
                        }
                        int length = charSequence2.length();
                        IntProgression progression = new IntProgression(intValue7, length, 1);
                        boolean isString = charSequence2 instanceof String;
                        int step = progression.step;
                        int last = progression.last;
                        // Strings use String.regionMatches directly; other CharSequence types go
                        // through StringUtils.regionMatches with case sensitivity kept.
                        if (isString) {
                            if (step > 0 && intValue7 <= last || step < 0 && last <= intValue7) {
                                while (true) {
                                    // At each position, candidates are tried in collection order
                                    // and the first one that matches wins, even if a longer one
                                    // also matches. For example ["ab","abc"] in "xabc" from 0
                                    // gives position 1 with "ab".
                                    Iterator iterator = collection.iterator();
                                    Object candidate;
                                    String candidateText;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        candidateText = (String) candidate;
                                    } while (!candidateText.regionMatches(0, (String) charSequence2, intValue7, candidateText.length()));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        pair = new Pair2(Integer.valueOf(intValue7), match);
                                        break search;
                                    }
                                    if (intValue7 == last) {
                                        break;
                                    }
                                    intValue7 += step;
                                }
                                pair = null;
                            } else {
                                pair = null;
                            }
                        } else if (step > 0 && intValue7 <= last || step < 0 && last <= intValue7) {
                            while (true) {
                                Iterator iterator = collection.iterator();
                                Object candidate;
                                String candidateText;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    candidateText = (String) candidate;
                                } while (!StringUtils.regionMatches(candidateText, 0, charSequence2, intValue7, candidateText.length(), false));
                                String match = (String) candidate;
                                if (match != null) {
                                    pair = new Pair2(Integer.valueOf(intValue7), match);
                                    break search;
                                }
                                if (intValue7 == last) {
                                    break;
                                }
                                intValue7 += step;
                            }
                            pair = null;
                        } else {
                            pair = null;
                        }
                    }
                }
                if (pair != null) {
                    // The matched string is replaced by its length, so the caller gets (index,
                    // length). In the example above that is (1, 2).
                    return new Pair2(pair.first, Integer.valueOf(((String) pair.second).length()));
                }
                return null;
            case 13:
                GlobalHandlerSink globalHandlerSink = (GlobalHandlerSink) this.$context;
                // This works like cases 0 and 1, but goes through FeedApi's main handler with
                // mode 8.
                FeedApi.mainHandler.post(new ApiRequestTask(globalHandlerSink, (Long) first, (Long) value, 8));
                return KotlinUnit.INSTANCE;
            default:
                // Every selector outside 0 to 13 ends here: the session's state is cast to
                // LoadAction and given the comment and the string.
                ExportSession exportSession = (ExportSession) this.$context;
                TvComment tvComment = (TvComment) first;
                String str10 = (String) value;
                ((LoadAction) exportSession.state).invoke(tvComment, str10);
                return KotlinUnit.INSTANCE;
        }
    }
}
