/*
 * Replaces a text span with a rounded tag: getSize reports the padded width of the text measured
 * at 8.5sp in FontDefaults.bold, and draw measures the same way, fills a rounded rectangle
 * centered on the surrounding text and draws the text centered inside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/** Draws text as a small tag on a rounded, colored background. */
public final class TagSpan extends ReplacementSpan {

	public final int bgColor;
	public final int textColor;

	public final float textSize;

	public final float horizontalPadding;
	public final float verticalPadding;
	public final float cornerRadius;

	public TagSpan(Context context, int bgColor, int textColor) {
		this.bgColor = bgColor;
		this.textColor = textColor;

		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8.5f, context.getResources().getDisplayMetrics());
        horizontalPadding = Dimens.dpToPx(context, 4);
        verticalPadding = Dimens.dpToPx(context, 1);
        cornerRadius = Dimens.dpToPx(context, 4);
	}

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		canvas.getClass();
		text.getClass();
		paint.getClass();

		// A copy is changed so the caller's paint keeps its size, typeface and color.
		Paint tempPaint = new Paint(paint);
		tempPaint.setTextSize(textSize);
		tempPaint.setTypeface(FontDefaults.bold);
		tempPaint.setAntiAlias(true);
		float textWidth = tempPaint.measureText(text, start, end);
		float paddedTagWidth = textWidth + horizontalPadding * 2;

		Paint.FontMetrics fm = tempPaint.getFontMetrics();
		float textHeight = fm.descent - fm.ascent;
		float paddedTagHeight = textHeight + verticalPadding * 2;

		Paint.FontMetrics originalFm = paint.getFontMetrics();
		// Vertical center of the surrounding text: baseline y plus the midpoint of ascent and
		// descent, e.g. y 100, ascent -20, descent 5 gives 92.5.
		float textirer = (originalFm.ascent + originalFm.descent) / 2f + y;

		tempPaint.setColor(bgColor);

		float left = x;
		float right = x + paddedTagWidth;
		float top2 = textirer - paddedTagHeight / 2;
		float bottom2 = textirer + paddedTagHeight / 2;

		RectF rectF = new RectF(left, top2, right, bottom2);
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, tempPaint);

		tempPaint.setColor(textColor);

		float tempTextX = x + horizontalPadding;

		float newFontMetrics = fm.ascent + fm.descent;
		// Baseline that centers the tag text on that center, using the tag paint's own metrics.
		float textRendererPos = textirer - newFontMetrics / 2f;

		canvas.drawText(text, start, end, tempTextX, textRendererPos, tempPaint);
	}

    @Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		paint.getClass();
		text.getClass();

		Paint tempPaint = new Paint(paint);
		tempPaint.setTextSize(textSize);
        tempPaint.setTypeface(FontDefaults.bold);
		tempPaint.setAntiAlias(true);

		float textWidth = tempPaint.measureText(text, start, end);
		float paddedTagWidth = textWidth + horizontalPadding * 2;
		
		// The cast truncates, so 1 is added to keep the width from falling below the drawn tag; fm
		// is left untouched, so line height is unchanged.
		return (int) paddedTagWidth + 1;
	}
}
