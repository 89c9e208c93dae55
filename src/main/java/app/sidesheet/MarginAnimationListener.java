/*
 * Animates a side sheet's margin: on each animator frame it passes the captured start value and
 * the animated fraction, with 0 as the last argument, to InterpolatorHolder.interpolate, and
 * writes the result to the inner margin through the behavior's SideSheetEdgeHelper.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.InterpolatorHolder;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;

    public final ViewGroup.MarginLayoutParams layoutParams;

    public final int startValue;
    
    public final View view;

    public MarginAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams layoutParams, int value, View view) {
        this.behavior = behavior;
        this.layoutParams = layoutParams;
        this.startValue = value;
        this.view = view;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetEdgeHelper edgeHelper = behavior.a;
        int value = startValue;
        float fraction = valueAnimator.getAnimatedFraction();
        int startMargin = value;
        int margin = InterpolatorHolder.interpolate(startMargin, fraction, 0);
        edgeHelper.setInnerMargin(layoutParams, margin);
        // Changing layout params alone does not re-lay out the view; requestLayout makes the new
        // margin take effect on the next layout pass.
        view.requestLayout();
    }
}
