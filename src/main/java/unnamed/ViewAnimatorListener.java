/*
 * Animator listener whose type, fixed at construction, picks which MeasureHelper views change when
 * an animation starts and ends. Start steps make views visible or drive the progress bar's own
 * animator, and end steps hide views. Types 4 and 5 mirror each other: 4 shows the side panel and
 * later hides the main one, while 5 shows the main panel and later hides the side one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
	public final int type;
	public final MeasureHelper helper;

	public ViewAnimatorListener(MeasureHelper measureHelper, int type) {
		this.type = type;
		this.helper = measureHelper;
	}

	/**
	 * Type 0 hides the background, top, bottom and compact views; types 2 and 3 call
	 * applyVisibility(0); 4 and 5 hide one panel. Only type 1 and unknown types reach the
	 * superclass call.
	 */
	@Override  // android.animation.AnimatorListenerAdapter
	public void onAnimationEnd(Animator animator) {
		switch(this.type) {
			case 0: {
				View view = this.helper.backgroundView;
				if(view != null) {
					view.setVisibility(View.INVISIBLE);
				}

				view = this.helper.topView;
				if(view != null) {
					view.setVisibility(View.INVISIBLE);
				}

				view = this.helper.bottomView;
				if(view != null) {
					view.setVisibility(View.INVISIBLE);
				}

				view = this.helper.compactView;
				if(view != null) {
					view.setVisibility(View.INVISIBLE);
				}

				return;
			}
			case 2: {
				this.helper.applyVisibility(0);
				return;
			}
			case 3: {
				this.helper.applyVisibility(0);
				return;
			}
			case 4: {
				View view = this.helper.mainPanel;
				if(view != null) {
					view.setVisibility(View.INVISIBLE);
				}
				return;
			}
			case 5: {
				View view = this.helper.sidePanel;
				if(view != null) {
					view.setVisibility(View.INVISIBLE);
				}
				return;
			}
		}

		super.onAnimationEnd(animator);
	}

	/**
	 * Type 0 runs the bar back to 0, type 1 shows the views and runs the bar to 1, types 2 and 3
	 * call applyVisibility(4), type 4 shows the side panel, and every other type shows the main
	 * panel.
	 */
	@Override  // android.animation.AnimatorListenerAdapter
	public final void onAnimationStart(Animator animator) {
		View view;
		int visibility;
		AnimatedBarView bar;
		ValueAnimator barAnimator;
		switch(this.type) {
			case 0: {
				view = this.helper.progressView;
				// The bar animates only when the view is an AnimatedBarView and compact mode is
				// off.
				if(view instanceof AnimatedBarView && !this.helper.compactMode) {
					bar = (AnimatedBarView)view;
					barAnimator = bar.animator;
					// A running bar animation is cancelled, then restarted from the bar's stored
					// animatedFraction over 250 ms.
					if(barAnimator.isStarted()) {
						barAnimator.cancel();
					}
					barAnimator.setFloatValues(new float[]{bar.animatedFraction, 0f});
					barAnimator.setDuration(250);
					barAnimator.start();
				}
				return;
			}
			case 1: {
				view = this.helper.backgroundView;
				if(view != null) {
					view.setVisibility(View.VISIBLE);
				}

				view = this.helper.topView;
				if(view != null) {
					view.setVisibility(View.VISIBLE);
				}

				view = this.helper.bottomView;
				if(view != null) {
					view.setVisibility(View.VISIBLE);
				}

				view = this.helper.compactView;
				if(view != null) {
					// Shown only in compact mode; otherwise set INVISIBLE, which keeps its layout
					// space.
					if(this.helper.compactMode) {
						visibility = View.VISIBLE;
					}
					else {
						visibility = View.INVISIBLE;
					}

					view.setVisibility(visibility);
				}

				view = this.helper.progressView;
				if(view instanceof AnimatedBarView && !this.helper.compactMode) {
					bar = (AnimatedBarView)view;
					barAnimator = bar.animator;
					if(barAnimator.isStarted()) {
						barAnimator.cancel();
					}
					bar.hidden = false;
					barAnimator.setFloatValues(new float[]{bar.animatedFraction, 1f});
					barAnimator.setDuration(250);
					barAnimator.start();
				}
				return;
			}
			case 2: {
				this.helper.applyVisibility(4);
				return;
			}
			case 3: {
				this.helper.applyVisibility(4);
				return;
			}
			case 4: {
				view = this.helper.sidePanel;
				if(view != null) {
					view.setVisibility(View.VISIBLE);
					// Shifts the panel right by its own width and scrolls its content by the same
					// amount before the animation moves it.
					view.setTranslationX(((float)view.getWidth()));
					view.scrollTo(view.getWidth(), 0);
				}
				return;
			}
			default: {
				view = this.helper.mainPanel;
				if(view != null) {
					view.setVisibility(View.VISIBLE);
				}
				return;
			}
		}
	}
}
