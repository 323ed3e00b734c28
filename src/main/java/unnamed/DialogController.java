/*
 * Keeps the state of an alert dialog: the themed layout resource ids, the title, message and icon,
 * the views that show them, and the label and click message of each of the three buttons. The
 * constructor reads the layout ids from the alertDialogStyle theme attributes and links a message
 * handler to the dialog through a weak reference. setButton fills the button fields, and their
 * Messages come from that handler. The two static helpers support layout setup: one picks a panel
 * container and the other finds text editors in a view tree.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dranotix.meetup.R;

import java.lang.ref.WeakReference;

public final class DialogController {
    public final Context context;

    public final AppAlertDialog dialogHost;

    public final Window window;
    public final boolean showTitle;
    /**
     * Builds the click Messages for the buttons, and it reaches the dialog only through the weak
     * reference set in the constructor.
     */
    public final DialogMessageHandler dialogHandler;

    public final int dialogLayout;

    public final int listLayout;
    public final int singleChoiceLayout;

    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    /**
     * Null when the positive button was set without a listener.
     */
    public Message positiveButtonMessage;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public NestedScrollView scrollView;

    public ListAdapter listAdapter;

    public View customView;
    /** A custom title view shown in place of the title and icon; null for none. */
    public View titleTemplate;

    public RecycleListView listView;

    public ImageView iconView;
    public final ButtonHandler buttonHandler;

    public CharSequence title;
    public String message;

    public Drawable icon;

    public View contentPanel;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public final int listItemLayout;
    public boolean forceInverseBackground = false;
    public int checkedItem = -1;

    public DialogController(Context context, AppAlertDialog dialogHost, Window window) {
        this.buttonHandler = new ButtonHandler(1, this);
        this.context = context;
        this.dialogHost = dialogHost;
        this.window = window;
        this.dialogHandler = new DialogMessageHandler();
        // A weak reference lets the dialog be collected even while messages aimed at it are still
        // queued.
        this.dialogHandler.dialogRef = new WeakReference<>(dialogHost);
        // Values are read by their index in ALERT_DIALOG_ATTRS (the AlertDialog styleable). A 0 resource id means no layout was themed.
        TypedArray attributes = context.obtainStyledAttributes(null, StyleableAttrs.ALERT_DIALOG_ATTRS, R.attr.alertDialogStyle, 0);
        this.dialogLayout = attributes.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        attributes.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayout = attributes.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        attributes.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.listItemLayout = attributes.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        this.singleChoiceLayout = attributes.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        // Defaults to true when the theme does not set showTitle.
        this.showTitle = attributes.getBoolean(R.styleable.AlertDialog_showTitle, true);
        attributes.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // Must come after every read above, because a recycled TypedArray can no longer be read.
        attributes.recycle();
        dialogHost.supportRequestWindowFeature(1);
    }

    /**
     * Returns the container if present, else the fallback. The fallback is detached from its
     * parent when the container is used; a ViewStub is inflated before it is returned.
     */
    public static ViewGroup resolveContainer(View container, View fallback) {
        if (container == null) {
            if (fallback instanceof ViewStub) {
                ViewStub viewStub = (ViewStub) fallback;
                fallback = viewStub.inflate();
            }

            // A null fallback gives null here, and a fallback that is not a ViewGroup fails the
            // cast.
            return (ViewGroup) fallback;
        }

        // The fallback is not used, so remove it from its parent.
        if (fallback != null) {
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(fallback);
            }
        }

        // Inflating a ViewStub swaps it for the inflated view in the layout, and that inflated
        // root is what gets returned.
        if (container instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) container;
            container = viewStub.inflate();
        }

        return (ViewGroup) container;
    }

    /**
     * Returns whether the view or any of its descendants is a text editor.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup group = (ViewGroup) view;
            // Children are scanned from last to first, and the first editor found ends the search.
            // A leaf that is not an editor gives false.
            for (int childIndex = group.getChildCount() - 1; childIndex >= 0; childIndex--) {
                if (containsTextEditor(group.getChildAt(childIndex))) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Maps -1, -2 and -3 to the positive, negative and neutral button, and stores the label with a
     * Message whose what is whichButton and whose obj is the listener. For example, setButton(-2,
     * "Cancel", l) sets negativeButtonText and negativeButtonMessage, and a null listener stores a
     * null message. Any other value only logs a warning and changes nothing.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message buttonMessage = null;
        if (listener != null) {
            buttonMessage = this.dialogHandler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case -3:
                this.neutralButtonText = text;
                this.neutralButtonMessage = buttonMessage;
                break;
            case -2:
                this.negativeButtonText = text;
                this.negativeButtonMessage = buttonMessage;
                break;
            case -1:
                this.positiveButtonText = text;
                this.positiveButtonMessage = buttonMessage;
                break;
            default:
                Logger2.warn("Button does not exist");
        }

    }
}
