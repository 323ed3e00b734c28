/*
 * Wraps another drawable's ConstantState so every drawable it produces is a WrappedDrawable around
 * a fresh inner drawable, with the inner drawable's callback set to the wrapper's callback field;
 * theming and configuration queries go straight to the inner state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {

	public WrappedConstantState( Drawable.ConstantState state ) {
		this.state = state;
	}

	@Override
	public final boolean canApplyTheme() {
		return state.canApplyTheme();
	}

	@Override
	public final int getChangingConfigurations() {
		return state.getChangingConfigurations();
	}

	@Override
	public final Drawable newDrawable() {
		WrappedDrawable drawable = new WrappedDrawable( null );
		(drawable.wrapped = state.newDrawable()).setCallback( drawable.callback );
		return drawable;
	}

	@Override
	public final Drawable newDrawable( Resources res ) {
		WrappedDrawable drawable = new WrappedDrawable( null );
		(drawable.wrapped = state.newDrawable( res )).setCallback( drawable.callback );
		return drawable;
	}

	@Override
	public final Drawable newDrawable( Resources res, Resources.Theme theme ) {
		WrappedDrawable drawable = new WrappedDrawable( null );
		(drawable.wrapped = state.newDrawable( res, theme )).setCallback( drawable.callback );
		return drawable;
	}

	public final Drawable.ConstantState state;

}
