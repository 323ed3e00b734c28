package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dranotix.meetup.R;

/**
 * A cell of the quick-reaction sheet. Kind 0 reacts with its emoji; kind 1 (the "more" cell) asks
 * for any emoji and reacts with what is typed. Both close the sheet first.
 */
public final class ReactionClickListener implements View.OnClickListener {
    public final BottomSheetHost sheet;
    public final BaseActivity host;
    public final ReactionTarget target;
    public final String emoji;
    public final int kind;

    public ReactionClickListener(BottomSheetHost sheet, ReactionTarget target, String emoji, int kind) {
        this.sheet = sheet;
        this.host = null;
        this.target = target;
        this.emoji = emoji;
        this.kind = kind;
    }

    public ReactionClickListener(BottomSheetHost sheet, BaseActivity host, ReactionTarget target, boolean unused, int kind) {
        this.sheet = sheet;
        this.host = host;
        this.target = target;
        this.emoji = null;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.sheet.invoke();
        if (this.kind == 0) {
            this.target.react(this.emoji);
            return;
        }
        EditText input = new EditText(new android.view.ContextThemeWrapper(this.host, R.style.DranoTixDialogTheme));
        input.setHint("Any emoji");
        input.setSingleLine(true);
        new AlertDialog.Builder(this.host, R.style.DranoTixDialogTheme)
                .setTitle("React with")
                .setView(input)
                .setPositiveButton("React", (dialog, which) -> {
                    String typed = input.getText().toString().trim();
                    if (!typed.isEmpty()) {
                        this.target.react(typed);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
