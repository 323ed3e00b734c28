/*
 * Builds styled views in code for the app's form dialogs and sheets, sharing three colours and
 * sizes converted from dp with the screen density. Each method returns a new view with its text,
 * size, padding and click handler set, and the caller adds it to a layout. Several public methods
 * are plain aliases of another: title, inputField, createPositiveButton and createNegativeButton.
 * The Action2 overloads wrap the action in a click listener. Fields, pickers and buttons carry
 * LinearLayout params, so their width and margins take effect in a LinearLayout parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Makes the views of the app's form dialogs and sheets: titles, text, fields, option rows, pickers and buttons. */
public final class DialogBuilder {
    /**
     * Opaque RGB colours: TEXT for main text, MUTED for secondary text, headers and empty pickers,
     * ACCENT for buttons and the selected option.
     */
    static final int TEXT = Color.rgb(0x21, 0x21, 0x21);
    static final int MUTED = Color.rgb(0x75, 0x75, 0x75);
    static final int ACCENT = Color.rgb(0x1E, 0x88, 0xE5);

    public final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final TextView createTitle(String text) {
        TextView v = text(text, 18f, TEXT);
        v.setTypeface(Typeface.DEFAULT_BOLD);
        v.setPadding(0, 0, 0, dp(8));
        return v;
    }

    public final TextView title(String text) {
        return createTitle(text);
    }

    public final TextView createMessage(String text) {
        TextView v = text(text, 14f, MUTED);
        v.setPadding(0, 0, 0, dp(12));
        return v;
    }

    /** A small bold section header. */
    public final TextView addHeader(String text) {
        TextView v = text(text, 13f, MUTED);
        v.setTypeface(Typeface.DEFAULT_BOLD);
        // More padding above (12dp) than below (4dp) sets a header apart from the section before
        // it.
        v.setPadding(0, dp(12), 0, dp(4));
        return v;
    }

    /**
     * A text field with the hint. type: 0 text, 2 number, 3 phone; lines above 1 make it
     * multi-line. defaults is the caller's default-argument mask: bit 2 leaves type at text, bit 4
     * leaves lines at 1.
     */
    public static EditText addField(DialogBuilder builder, String hint, int type, int lines, int defaults) {
        // Mask bits override what the caller passed: addField(b, hint, 2, 5, 6) still makes a
        // single-line plain text field.
        if ((defaults & 2) != 0) {
            type = 0;
        }
        if ((defaults & 4) != 0) {
            lines = 1;
        }
        EditText field = new EditText(builder.context);
        field.setHint(hint);
        field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // Any type other than 2 or 3 falls through to capitalised-sentence text.
        int inputType = type == 2 ? InputType.TYPE_CLASS_NUMBER
                : type == 3 ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        // Only text fields can be multi-line: lines = 3 with type 2 still gives a single-line
        // number field.
        if (lines > 1 && type == 0) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            field.setMinLines(lines);
            // Multi-line text starts at the top and start edge instead of being centred
            // vertically.
            field.setGravity(Gravity.TOP | Gravity.START);
        } else {
            field.setSingleLine(true);
        }
        field.setInputType(inputType);
        // Full parent width with an 8dp gap below, so stacked fields don't touch.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = builder.dp(8);
        field.setLayoutParams(lp);
        return field;
    }

    public static EditText inputField(DialogBuilder builder, String hint, int type, int lines, int defaults) {
        return addField(builder, hint, type, lines, defaults);
    }

    /** A row that shows the chosen value (or the label while nothing is chosen) and opens the choice on tap. */
    public final TextView createPicker(String label, String value, View.OnClickListener onClick) {
        // A null value shows the label in the muted colour as a placeholder; once a value is
        // chosen it shows in the normal text colour.
        TextView v = text(value != null ? value : label, 15f, value != null ? TEXT : MUTED);
        v.setMinHeight(dp(48));
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setPadding(dp(12), 0, dp(12), 0);
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        v.setBackground(outline());
        // The label stays the content description, so the row keeps its name even while it shows
        // only the value.
        v.setContentDescription(label);
        v.setOnClickListener(onClick);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = dp(8);
        v.setLayoutParams(lp);
        return v;
    }

    /** A choice row; the selected one is bold, in the accent colour, with a check mark. */
    public final TextView addOption(String label, boolean selected, View.OnClickListener onClick) {
        // The check mark is part of the text itself, two spaces ahead of the label.
        TextView v = text(selected ? "\u2713  " + label : label, 15f, selected ? ACCENT : TEXT);
        if (selected) {
            v.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Also sets the view's selected state, so state-based drawables and state queries see the
        // choice.
        v.setSelected(selected);
        v.setMinHeight(dp(44));
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setOnClickListener(onClick);
        return v;
    }

    public final TextView createOption(String label, boolean selected, Action2 onClick) {
        // Adapts an Action2 to a click listener; the clicked view and the action's return value
        // are dropped.
        return addOption(label, selected, v -> onClick.invoke());
    }

    /** A filled button in the accent colour. */
    public final TextView primaryButton(String label, Action2 onClick) {
        TextView v = button(label, Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ACCENT);
        // setCornerRadius takes pixels, so the 8dp radius is converted first.
        bg.setCornerRadius(dp(8));
        v.setBackground(bg);
        v.setOnClickListener(x -> onClick.invoke());
        return v;
    }

    public final TextView createPositiveButton(String label, Action2 onClick) {
        return primaryButton(label, onClick);
    }

    /** A text-only button. */
    public final TextView secondaryButton(String label, Action2 onClick) {
        TextView v = button(label, ACCENT);
        v.setOnClickListener(x -> onClick.invoke());
        return v;
    }

    public final TextView createNegativeButton(String label, Action2 onClick) {
        return secondaryButton(label, onClick);
    }

    private TextView button(String label, int textColor) {
        TextView v = text(label, 15f, textColor);
        v.setTypeface(Typeface.DEFAULT_BOLD);
        v.setGravity(Gravity.CENTER);
        v.setMinHeight(dp(46));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin spaces stacked buttons from each other and from the views above.
        lp.topMargin = dp(8);
        v.setLayoutParams(lp);
        return v;
    }

    private TextView text(String text, float sp, int color) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        v.setTextColor(color);
        return v;
    }

    private GradientDrawable outline() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // A 1dp light-grey border on white gives pickers an outlined, field-like look.
        bg.setStroke(dp(1), Color.rgb(0xBD, 0xBD, 0xBD));
        bg.setCornerRadius(dp(8));
        return bg;
    }

    final int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, dp(8) is 21 and dp(46) is 120.75, which
        // becomes 121.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
