/*
 * One callback class whose eight loosely typed fields take a different meaning in each mode. The
 * constructor fixes the mode, and invoke casts the fields back to the types that mode stored. Mode
 * 0 keeps a credit display in step with gift-send results and rolls it back on failure. The editor
 * modes store the picked option in an IntHolder and call a TimelineEditorActivity updater to
 * rewrite an estimate or summary label.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

// Mode 0 handles the result of sending a gift, modes 1 to 6 handle a picked option in the timeline editor.
public final class EditorLambda implements ResultCallback9 {
    /**
     * Chosen once by the constructor; it decides both how the fields below are read and which
     * branch of invoke runs.
     */
    public final int mode;
    /**
     * In mode 0 this counts the sends still outstanding and is lowered on each result. In the
     * other modes it receives the value just picked.
     */
    public final IntHolder counter;
    /**
     * In mode 0 the element holds the credits shown as an Integer. In the other modes it is the
     * label holder passed on to the updater.
     */
    public final ObjectRef holder;
    public final Object callbackOrList;
    public final KeyEvent.Callback viewOrActivity;
    public final Object giftOrRef;
    public final Object activityOrList;
    public final Object actionOrRef;

    public EditorLambda(IntHolder targetIndex, ObjectRef prevCredits, ResultCallback9 finishSending, TextView creditsText, LiveGift gift, Activity activity, Callback0 restoreInput) {
        this.mode = 0;
        this.counter = targetIndex;
        this.holder = prevCredits;
        this.callbackOrList = finishSending;
        this.viewOrActivity = creditsText;
        this.giftOrRef = gift;
        this.activityOrList = activity;
        this.actionOrRef = restoreInput;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.mode) {
            case 0: {
                ResultCallback9 finishSending = (ResultCallback9) this.callbackOrList;
                TextView textView = (TextView) this.viewOrActivity;
                LiveGift liveGift = (LiveGift) this.giftOrRef;
                Activity activity = (Activity) this.activityOrList;
                Callback0 restoreInput = (Callback0) this.actionOrRef;
                Outcome result = (Outcome) obj;
                IntHolder intHolder2 = this.counter;
                // The decrement happens before any check. For example, with two sends in flight
                // the value goes from 2 to 1 on the first result and from 1 to 0 on the second,
                // and only the second counts as last.
                int i = intHolder2.value - 1;
                intHolder2.value = i;
                boolean z = result.value instanceof Failure;
                ObjectRef objectHolder = this.holder;
                if (!z) {
                    GiftResponse giftResponse = (GiftResponse) result.value;
                    // Only the response that brings the count to zero replaces the held credits
                    // with the server figure. Earlier responses redisplay the locally held value.
                    if (i == 0) {
                        objectHolder.element = giftResponse.credits;
                    }
                    GiftUi.setCreditsText(textView, objectHolder);
                    finishSending.invoke(giftResponse.sent);
                }
                Throwable exception = Outcome.exceptionOrNull(result.value);
                if (exception != null) {
                    CodedException codedException = exception instanceof CodedException ? (CodedException) exception : null;
                    Integer num = codedException != null ? codedException.code : null;
                    // A failure without an error code, or one while other sends are still
                    // outstanding, refunds the gift locally, with a null balance counted as 0:
                    // held 40 plus 10 coins gives 50. A coded failure on the last send stores the
                    // code itself as the shown value.
                    if (num == null || intHolder2.value != 0) {
                        Integer num2 = (Integer) objectHolder.element;
                        objectHolder.element = Integer.valueOf((num2 != null ? num2.intValue() : 0) + liveGift.coins);
                    } else {
                        objectHolder.element = num;
                    }
                    GiftUi.setCreditsText(textView, objectHolder);
                    String message = exception.getMessage();
                    // A null or blank exception message is replaced: an error detail of "funds"
                    // gives the credits message, and anything else gives the generic one.
                    if (message == null || Strings.isBlank(message)) {
                        String str = codedException != null ? codedException.detail : null;
                        if (Intrinsics.areEqual(str, "funds")) {
                            message = "Not enough credits.";
                        } else {
                            message = "Couldn't send that gift.";
                        }
                    }
                    BiometricLoginHelper.showToast(activity, message);
                    // The input is restored after the toast, so the user can retry.
                    restoreInput.invoke();
                }
                return kotlinUnit;
            }
            case 1: {
                ArrayList list = (ArrayList) this.callbackOrList;
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.viewOrActivity;
                IntHolder intHolder = (IntHolder) this.giftOrRef;
                List list2 = (List) this.activityOrList;
                IntHolder intHolder3 = (IntHolder) this.actionOrRef;
                int intValue = (Integer) obj;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The index selects an entry from the option list: for options [24, 30, 60], index
                // 1 stores 30. An index outside the list throws IndexOutOfBoundsException.
                int selectedValue = ((Number) list.get(intValue)).intValue();
                IntHolder selected = this.counter;
                selected.value = selectedValue;
                timelineEditorActivity.frameRate = selectedValue;
                // The picked value goes in as the fourth argument here. The default branch passes
                // its own picked value as the first argument, so each branch fills a different
                // slot of updateEstimateText.
                TimelineEditorActivity.updateEstimateText(intHolder, timelineEditorActivity, this.holder, selected, intHolder3, list2);
                return kotlinUnit;
            }
            case 3: {
                // Render quality chip: the picked index is the quality; the summary is rewritten.
                IntHolder quality = this.counter;
                quality.value = (Integer) obj;
                // The fields are read back in the order the mode 3 constructor stored them:
                // giftOrRef is fps, activityOrList is height and callbackOrList is the quality
                // list.
                TimelineEditorActivity.updateRenderInfo((IntHolder) this.giftOrRef, (TimelineEditorActivity) this.viewOrActivity,
                        this.holder, (IntHolder) this.activityOrList, quality, (List) this.callbackOrList);
                return kotlinUnit;
            }
            case 4:
            case 5:
            case 6: {
                // GIF chips: the picked option goes into counter (4 width, 5 frame rate, 6 length)
                // and the size estimate is rewritten from seconds, width and frame rate.
                IntHolder selected = this.counter;
                selected.value = ((Number) ((List) this.callbackOrList).get((Integer) obj)).intValue();
                IntHolder other = (IntHolder) this.activityOrList;
                // The three holders are wired by mode. Mode 4 uses giftOrRef as seconds, the pick
                // as width and other as fps. Mode 5 uses giftOrRef as seconds, other as width and
                // the pick as fps. Mode 6 uses the pick as seconds, giftOrRef as width and
                // actionOrRef as fps.
                IntHolder seconds = this.mode == 6 ? selected : (IntHolder) this.giftOrRef;
                IntHolder width = this.mode == 4 ? selected : this.mode == 5 ? other : (IntHolder) this.giftOrRef;
                IntHolder fps = this.mode == 5 ? selected : this.mode == 4 ? other : (IntHolder) this.actionOrRef;
                TimelineEditorActivity.updateExportInfo((TimelineEditorActivity) this.viewOrActivity, seconds, this.holder, width, fps);
                return kotlinUnit;
            }
            default: {
                List list = (List) this.callbackOrList;
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.viewOrActivity;
                IntHolder intHolder = (IntHolder) this.giftOrRef;
                List list2 = (List) this.activityOrList;
                IntHolder intHolder3 = (IntHolder) this.actionOrRef;
                int intValue2 = (Integer) obj;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Same lookup as mode 1, but the value goes to the activity's currentIndex, and
                // the picked holder leads the updateEstimateText arguments.
                int selectedValue = ((Number) list.get(intValue2)).intValue();
                IntHolder selected = this.counter;
                selected.value = selectedValue;
                timelineEditorActivity.currentIndex = selectedValue;
                TimelineEditorActivity.updateEstimateText(selected, timelineEditorActivity, this.holder, intHolder, intHolder3, list2);
                return kotlinUnit;
            }
        }
    }

    /** Mode 3, the render quality chip: height and fps are read for the summary. */
    public EditorLambda(IntHolder quality, TimelineEditorActivity timelineEditorActivity, ObjectRef label, IntHolder fps, IntHolder height, List qualities) {
        this.mode = 3;
        this.counter = quality;
        this.viewOrActivity = timelineEditorActivity;
        this.holder = label;
        this.giftOrRef = fps;
        this.activityOrList = height;
        this.callbackOrList = qualities;
        this.actionOrRef = null;
    }

    /** Modes 4 (kind 1, width) and 5 (kind 2, frame rate) of the GIF settings; other is the remaining one of the two. */
    public EditorLambda(IntHolder selected, List options, TimelineEditorActivity timelineEditorActivity, IntHolder seconds, ObjectRef label, IntHolder other, int kind) {
        // Kind 1 gives mode 4 and kind 2 gives mode 5. actionOrRef stays null because these modes
        // take the remaining setting from other.
        this.mode = 3 + kind;
        this.counter = selected;
        this.callbackOrList = options;
        this.viewOrActivity = timelineEditorActivity;
        this.giftOrRef = seconds;
        this.holder = label;
        this.activityOrList = other;
        this.actionOrRef = null;
    }

    /** Mode 6, the GIF length chip. */
    public EditorLambda(IntHolder seconds, List options, TimelineEditorActivity timelineEditorActivity, ObjectRef label, IntHolder width, IntHolder fps) {
        this.mode = 6;
        this.counter = seconds;
        this.callbackOrList = options;
        this.viewOrActivity = timelineEditorActivity;
        this.holder = label;
        this.giftOrRef = width;
        this.actionOrRef = fps;
        // activityOrList is left null; mode 6 reads it as other but never uses it.
        this.activityOrList = null;
    }

    public EditorLambda(IntHolder selected, List options, TimelineEditorActivity timelineEditorActivity, ObjectRef objectHolder, IntHolder intHolder, List list, IntHolder intHolder2, int i) {
        // The mode is taken as given: 1 runs the frame-rate branch, and any value without its own
        // case, such as 2, runs the default branch. The field layout matches the casts of those
        // two branches.
        this.mode = i;
        this.counter = selected;
        this.callbackOrList = options;
        this.viewOrActivity = timelineEditorActivity;
        this.holder = objectHolder;
        this.giftOrRef = intHolder;
        this.activityOrList = list;
        this.actionOrRef = intHolder2;
    }
}
