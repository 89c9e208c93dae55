/*
 * Holds the side-specific geometry for a SideSheetBehavior: edge value 0 selects formulas built on
 * left margins and the parent's left, and every other value selects the right-side versions.
 * Callers ask it for positions, margins and drag or fling decisions without branching on the edge
 * themselves. Positions come from integer fields of the behavior, and the fraction and threshold
 * methods combine them with view coordinates and velocities.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper {

    public final int edge;

    public final SideSheetBehavior behavior;

    public SideSheetEdgeHelper(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }


    public final int getInnerMargin(ViewGroup.MarginLayoutParams layoutParams) {
        switch (edge) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }


    /**
     * Maps a position to a fraction between the min and max positions; for edge 0 with min -100
     * and max 0, position -50 gives 0.5, and for other edges with m 1000 and max 700, position 850
     * gives (1000-850)/(1000-700) = 0.5. Float division means equal endpoints give infinity or NaN
     * instead of an exception.
     */
    public final float calculateFraction(int i) {
        switch (edge) {
            
            default:
                float f = behavior.m;          
                return (f - i) / (f - getMaxPosition());
                
            case 0:
                float minPosition = getMinPosition();
                return (i - minPosition) / (getMaxPosition() - minPosition);
        }
    }

    public final int getOuterMargin(ViewGroup.MarginLayoutParams layoutParams) {
        switch (edge) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }
    /**
     * Clamped at 0, so a negative sum or difference never yields a negative position.
     */
    public final int getMaxPosition() {
        switch (edge) {
            case 0:
                return Math.max(0, behavior.n + behavior.o);
            default:
                SideSheetBehavior b = behavior;
                return Math.max(0, b.m - b.l - b.o);
        }
        
    }

    public final int getMinPosition() {
        switch (edge) {           
            case 0:
                SideSheetBehavior bc = behavior;
                return -bc.l - bc.o;
            default:
                return behavior.m;
        }
    }
    public final int getSheetOffset() {
        switch (edge) {
            
            default:
                return behavior.m;
            case 0:
                return behavior.o;
        }
    }
    
    public final int getHiddenPosition() {
        switch (edge) {
            
            default:
                return getMaxPosition();   
            case 0:
                return -behavior.l;
        }
    }
        public final int getViewOffset(View view) {
        switch (edge) {
            
            default:
                return view.getLeft() - behavior.o;
            case 0:
                return view.getRight() + behavior.o;
        }
    }
        public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            
            default:
                return coordinatorLayout.getRight();
            case 0:
                return coordinatorLayout.getLeft();
        }
    }
    public final int getSwipeDirection() {
        switch (edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }
    /**
     * Edge 0 counts a positive velocity as toward its edge; other edges count a negative one.
     */
    public final boolean isFlingTowardEdge(float f) {
        switch (edge) {
            
            default:
                return f < 0.0f;   
            case 0:
                return f > 0.0f;
        }
    }

    /**
     * Integer division halves the span, so an odd total is rounded toward zero before the
     * comparison.
     */
    public final boolean isPastHalfway(View view) {
        switch (edge) {
            
            default:
                return view.getLeft() > (behavior.m + getMaxPosition()) / 2;   
            case 0:
                return view.getRight() < (getMaxPosition() - getMinPosition()) / 2;
        }
    }

    /**
     * Both edges use the same rule: horizontal speed must exceed vertical speed and also 500; f
     * 600 with f2 200 passes, while f 600 with f2 700 fails.
     */
    public final boolean isFlinging(float f, float f2) {
        float abs = Math.abs(f);
        switch (edge) {
            
            default:
                if (abs > Math.abs(f2)) {
                    return Math.abs(f) > 500;
                } else {
                    return false;
                } 
            case 0:
            abs = Math.abs(f);
                if (abs > Math.abs(f2)) {
                    return Math.abs(f) > 500;
                } else {
                    return false;
                }
 

    
        }
    }
        /**
         * Projects the view's right edge (left for edge 0) by xVel times the behavior's k field,
         * then tests whether the absolute result exceeds 0.5.
         */
        public final boolean isPastDragThreshold(View view, float xVel) {
        float f;
        switch (edge) {
            
            default:
             f = view.getRight();
                return Math.abs(
                    (xVel * behavior.k + f)
                ) > 0.5f;   
            case 0:
                f = view.getLeft();
                return Math.abs(
                    (xVel * behavior.k + f)
                ) > 0.5f;
        }
    }

    
        public final void setInnerMargin(ViewGroup.MarginLayoutParams layoutParams, int i) {
        switch (edge) {
            case 0:
                layoutParams.leftMargin = i;
                return;
            default:
                layoutParams.rightMargin = i;
                return;
        }
    }
        /**
         * Margins change only while offset is at most the behavior's m field; for other edges with
         * m 1000 and offset 900 the right margin becomes 100, and an offset above m leaves the
         * params untouched. Edge 0 uses offset only for that check and sets the left margin to
         * additionalMargin.
         */
        public final void updateMarginForOffset(
            ViewGroup.MarginLayoutParams layoutParams, int offset, int additionalMargin
    ) {
        SideSheetBehavior b = behavior;
        int offset1 = b.m;
        switch (edge) {
            
            case 0:
                if (offset <= offset1) {
                    layoutParams.leftMargin = additionalMargin;
                }
                return;
            default:
            if (offset <= offset1) {
                layoutParams.rightMargin = offset1 - offset; 
            } 
        }
    }


}
