package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The tappable "@handle" of a comment row: drawn in the given colour without an underline, it
 * hands the handle to the row's profile action (kind 1: the holder's left binder).
 */
public final class MentionClickSpan extends ClickableSpan {
    public final int color;
    public final int kind;
    public final ScreenBinders holder;
    public final String handle;

    public MentionClickSpan(int color, int kind, ScreenBinders holder, String handle) {
        this.color = color;
        this.kind = kind;
        this.holder = holder;
        this.handle = handle;
    }

    @Override
    public void onClick(View widget) {
        this.holder.leftBinder.invoke(this.handle);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
        paint.setUnderlineText(false);
    }
}
