/*
 * Builds an alert dialog from the state held in a DialogController. The constructor resolves a
 * theme and creates the controller, callers fill the controller's fields, and setTitle also stores
 * the title there. onCreate then inflates the controller's layout and wires the message, buttons,
 * title, custom view and list from those fields. Each part that turns out empty is hidden with
 * GONE, and later steps read those visibilities back, so the order of steps inside onCreate
 * matters. Once the views exist, the controller's scroll view gets the first chance at key events.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dranotix.meetup.R;

import java.util.WeakHashMap;

/** Alert dialog with optional message, buttons, custom view and list body. */
public final class AppAlertDialog extends BaseDialog implements DialogInterface {
    /**
     * Holds everything onCreate reads when it builds the views, so changes made to it later reach
     * the shown views only where a method such as setTitle pushes them.
     */
    public final DialogController controller;

    /**
     * The theme is resolved before super so that an id of 0 falls back to the theme's
     * alertDialogTheme. The controller is created after super because it needs the dialog's
     * context and window.
     */
    public AppAlertDialog(ContextThemeWrapper wrapper, int themeResId) {
        super(wrapper, resolveThemeId(wrapper, themeResId));
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    /**
     * Keeps themeResId when its top byte (the package part of an Android resource id) is nonzero.
     * Otherwise, for example with 0, it returns the resource id that the context theme's
     * alertDialogTheme attribute resolves to.
     */
    public static int resolveThemeId(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xFF) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogController alert = this.controller;
        // The content view is set first because every findViewById call below depends on it.
        alert.dialogHost.setContentView(alert.dialogLayout);
        Context context = alert.context;
        Window window = alert.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View topPanel = parentPanel.findViewById(R.id.topPanel);
        View contentPanel = parentPanel.findViewById(R.id.contentPanel);
        View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        View customView = alert.customView;
        // Bit 1 stands for positive, 2 for negative and 4 for neutral; a bit is set for each
        // button whose text is non-empty.
        int buttonMask = 0;
        boolean hasCustomView = customView != null;
        // Keep the input method away unless the custom view can take text input.
        if (!hasCustomView || !DialogController.containsTextEditor(customView)) {
            // FLAG_ALT_FOCUSABLE_IM is passed as both value and mask.
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (hasCustomView) {
            FrameLayout customFrame = (FrameLayout) window.findViewById(R.id.custom);
            // -1, -1 is MATCH_PARENT for both width and height.
            customFrame.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            // The custom frame's padding is cleared only when forceInverseBackground is set.
            if (alert.forceInverseBackground) {
                customFrame.setPadding(0, 0, 0, 0);
            }
            // With a list present, the custom panel gets weight 0, so it takes no share of its
            // LinearLayout parent's leftover height.
            if (alert.listView != null) {
                ((LinearLayout.LayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // The visibility checks further down rely on GONE.
            customPanel.setVisibility(View.GONE);
        }
        // The custom panel may hold its own top, content and button panels. Each one is paired
        // with the default panel of the same id and passed to DialogController.resolveContainer,
        // and the returned container is used for the rest of onCreate.
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        ViewGroup topContainer = DialogController.resolveContainer(customTopPanel, topPanel);
        ViewGroup contentContainer = DialogController.resolveContainer(customContentPanel, contentPanel);
        ViewGroup buttonContainer = DialogController.resolveContainer(customButtonPanel, buttonPanel);
        // Focus and nested scrolling are turned off on the scroll view. It is kept in the
        // controller so that the key handlers can reach it.
        alert.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        alert.scrollView.setFocusable(false);
        alert.scrollView.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentContainer.findViewById(android.R.id.message);
        alert.messageView = messageView;
        // With a null message, the message view is removed from the scroll view. If there is a
        // list, it takes the scroll view's slot at the same index in its parent; with no list, the
        // whole content container is hidden.
        if (messageView != null) {
            String message = alert.message;
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
                alert.scrollView.removeView(alert.messageView);
                if (alert.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) alert.scrollView.getParent();
                    int indexOfChild = scrollParent.indexOfChild(alert.scrollView);
                    scrollParent.removeViewAt(indexOfChild);
                    scrollParent.addView(alert.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentContainer.setVisibility(View.GONE);
                }
            }
        }
        // All three buttons share one click handler, and each stays GONE when its text is null or
        // empty.
        alert.positiveButton = (Button) buttonContainer.findViewById(android.R.id.button1);
        ButtonHandler buttonHandler = alert.buttonHandler;
        alert.positiveButton.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(alert.positiveButtonText)) {
            alert.positiveButton.setVisibility(View.GONE);
        } else {
            alert.positiveButton.setText(alert.positiveButtonText);
            alert.positiveButton.setVisibility(View.VISIBLE);
            buttonMask = 1;
        }
        alert.negativeButton = (Button) buttonContainer.findViewById(android.R.id.button2);
        alert.negativeButton.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(alert.negativeButtonText)) {
            alert.negativeButton.setVisibility(View.GONE);
        } else {
            alert.negativeButton.setText(alert.negativeButtonText);
            alert.negativeButton.setVisibility(View.VISIBLE);
            buttonMask |= 2;
        }
        alert.neutralButton = (Button) buttonContainer.findViewById(android.R.id.button3);
        alert.neutralButton.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(alert.neutralButtonText)) {
            alert.neutralButton.setVisibility(View.GONE);
        } else {
            alert.neutralButton.setText(alert.neutralButtonText);
            alert.neutralButton.setVisibility(View.VISIBLE);
            buttonMask |= 4;
        }
        // Centering is on when the alertDialogCenterButtons theme attribute resolves to nonzero
        // data.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // Example: only the negative button visible gives mask 2, so it gets CENTER_HORIZONTAL
        // gravity and weight 0.5. Masks with two or more bits center nothing.
        if (typedValue.data != 0) {
            // A single visible button is centered.
            View centeredButton = null;
            if (buttonMask == 1) {
                centeredButton = alert.positiveButton;
            } else if (buttonMask == 2) {
                centeredButton = alert.negativeButton;
            } else if (buttonMask == 4) {
                centeredButton = alert.neutralButton;
            }
            if (centeredButton != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centeredButton.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.weight = 0.5f;
                centeredButton.setLayoutParams(layoutParams);
            }
        }
        // With no visible button the button container is hidden; the spacer and padding steps
        // below read that visibility.
        if (buttonMask == 0) {
            buttonContainer.setVisibility(View.GONE);
        }
        // A custom title template goes in at index 0 of the top container, full width and
        // wrap-content height, and the default title template is hidden.
        if (alert.titleTemplate != null) {
            topContainer.addView(alert.titleTemplate, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            alert.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // An empty title, or showTitle set to false, hides the title template, the icon and
            // the top container.
            if (TextUtils.isEmpty(alert.title) || !alert.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                alert.iconView.setVisibility(View.GONE);
                topContainer.setVisibility(View.GONE);
            } else {
                alert.titleView = (TextView) window.findViewById(R.id.alertTitle);
                alert.titleView.setText(alert.title);
                Drawable icon = alert.icon;
                if (icon != null) {
                    alert.iconView.setImageDrawable(icon);
                } else {
                    // Without an icon, the title takes over the icon's padding so its inset stays
                    // the same, and the icon is then hidden.
                    alert.titleView.setPadding(alert.iconView.getPaddingLeft(), alert.iconView.getPaddingTop(), alert.iconView.getPaddingRight(), alert.iconView.getPaddingBottom());
                    alert.iconView.setVisibility(View.GONE);
                }
            }
        }
        // These are read only after every show or hide decision above; reading them earlier would
        // capture stale visibility.
        boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        boolean hasTopPanel = topContainer != null && topContainer.getVisibility() != View.GONE;
        boolean hasButtonPanel = buttonContainer.getVisibility() != View.GONE;
        // With no buttons, the layout's no-buttons spacer is shown if the layout has one.
        if (!hasButtonPanel) {
            View spacer = contentContainer.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }
        // With a title, the scroll view clips to its padding, and the title divider appears only
        // when a message or a list follows it. Without a title, the no-title spacer is shown
        // instead.
        if (hasTopPanel) {
            NestedScrollView nestedScrollView = alert.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.setClipToPadding(true);
            }
            View divider = null;
            if (alert.message != null || alert.listView != null) {
                divider = topContainer.findViewById(R.id.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            View spacer = contentContainer.findViewById(R.id.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }
        RecycleListView listView = alert.listView;
        // When the title or the buttons are missing, the list swaps the matching padding for its
        // no-title top or no-buttons bottom value. Example: title shown and buttons hidden keeps
        // the top padding and uses mPaddingBottomNoButtons.
        if (listView != null && (!hasButtonPanel || !hasTopPanel)) {
            listView.setPadding(listView.getPaddingLeft(), hasTopPanel ? listView.getPaddingTop() : listView.mPaddingTopNoTitle, listView.getPaddingRight(), hasButtonPanel ? listView.getPaddingBottom() : listView.mPaddingBottomNoButtons);
        }
        // Only without a custom panel: scroll indicators go on the list, or on the scroll view
        // when there is no list.
        if (!hasCustomPanel) {
            View scrollableView = alert.listView;
            if (scrollableView == null) {
                scrollableView = alert.scrollView;
            }
            if (scrollableView != null) {
                // The flags match View.SCROLL_INDICATOR_TOP (1) and SCROLL_INDICATOR_BOTTOM (2),
                // with 3 as the mask. Example: title shown and buttons hidden gives 1, so there is
                // an indicator only at the top. The separate indicator views are then removed from
                // the content container.
                int indicators = hasTopPanel ? 1 : 0;
                if (hasButtonPanel) {
                    indicators |= 2;
                }
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap viewTags = ViewCompatTags.tags;
                scrollableView.setScrollIndicators(indicators, 3);
                if (indicatorUp != null) {
                    contentContainer.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentContainer.removeView(indicatorDown);
                }
            }
        }
        // The adapter is attached last, after the padding and layout changes. A checkedItem of -1
        // or lower means nothing is checked; otherwise that row is checked and scrolled to.
        RecycleListView adapterListView = alert.listView;
        if (adapterListView != null) {
            ListAdapter listAdapter = alert.listAdapter;
            if (listAdapter != null) {
                adapterListView.setAdapter(listAdapter);
                int checkedItem = alert.checkedItem;
                if (checkedItem > -1) {
                    adapterListView.setItemChecked(checkedItem, true);
                    adapterListView.setSelection(checkedItem);
                }
            }
        }
    }

    /**
     * The scroll view gets the key first, and the dialog's default handling runs only when the
     * scroll view does not consume it. Before onCreate the field is null, so keys go straight to
     * super.
     */
    @Override // android.app.Dialog
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        NestedScrollView scrollView = this.controller.scrollView;
        return (scrollView != null && scrollView.executeKeyEvent(keyEvent)) || super.onKeyDown(i, keyEvent);
    }

    /**
     * Key-up events are routed the same way as in onKeyDown.
     */
    @Override // android.app.Dialog
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView scrollView = this.controller.scrollView;
        return (scrollView != null && scrollView.executeKeyEvent(keyEvent)) || super.onKeyUp(i, keyEvent);
    }

    /**
     * Stores the title in the controller for onCreate to use, and also updates the title view
     * directly if it already exists.
     */
    @Override // android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        DialogController alert = this.controller;
        alert.title = charSequence;
        TextView textView = alert.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
