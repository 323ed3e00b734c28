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

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.dranotix.meetup.R;

import java.lang.ref.WeakReference;

/**
 * Holds an alert dialog's views, texts and button callbacks. Button clicks are delivered as
 * Messages through dialogHandler.
 */
public final class DialogController {
    public final Context context;

    public final AppAlertDialog dialogHost;

    public final Window window;
    public final boolean showTitle;
    public final DialogMessageHandler dialogHandler;

    public final int dialogLayout;

    public final int listLayout;
    public final int singleChoiceLayout;

    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public Message neutralButtonMessage;
    public NestedScrollView scrollView;

    public ListAdapter listAdapter;

    public View customView;

    public AlertController$RecycleListView listView;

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
        // Weak, so messages still queued on the handler do not keep the dialog from being
        // collected.
        this.dialogHandler.dialogRef = new WeakReference<>(dialogHost);
        // Values are read by position in ALERT_DIALOG_ATTRS, so each index must match that array's
        // order. A 0 resource id means no layout was themed.
        TypedArray attributes = context.obtainStyledAttributes(null, StyleableAttrs.ALERT_DIALOG_ATTRS, R.attr.alertDialogStyle, 0);
        this.dialogLayout = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.listLayout = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.listItemLayout = attributes.getResourceId(7, 0);
        this.singleChoiceLayout = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        attributes.getDimensionPixelSize(1, 0);
        // Recycle only after the last read; the array must not be touched afterwards.
        attributes.recycle();
        dialogHost.getController().setWindowFeature(1);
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
            // Returns at the first editor found. Child order does not change the result.
            for (int childIndex = group.getChildCount() - 1; childIndex >= 0; childIndex--) {
                if (containsTextEditor(group.getChildAt(childIndex))) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * whichButton uses the DialogInterface ids: -1 positive, -2 negative, -3 neutral. Any other
     * value only logs a warning, and nothing is stored.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message buttonMessage = null;
        // With no listener the message stays null, so the button gets its text but posts nothing
        // when clicked.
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
