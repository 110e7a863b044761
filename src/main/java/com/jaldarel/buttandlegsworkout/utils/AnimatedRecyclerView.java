/*
 * A RecyclerView that configures itself from XML attributes when inflated. The constructor reads
 * orientation, a reverse flag, animation duration, layout manager type, grid span count and a
 * layout-animation resource, then installs the layout animation with that duration and, for type 0
 * or 1, a linear or grid layout manager. Field initial values act as defaults for omitted
 * attributes, except the animation resource, which has its own fallback.
 */
package com.jaldarel.buttandlegsworkout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.R;

public class AnimatedRecyclerView extends RecyclerView {
    
    private int layoutOrientation = LinearLayoutManager.VERTICAL;
    private boolean reverseLayout = false;
    private int animationDuration = 600;
    private int layoutManagerType = 0;
    private int spanCount = 1;
    private int animationResId = R.anim.layout_animation_rotate_from_bottom;
    
    private LayoutAnimationController layoutAnimation;

    /**
     * The only constructor takes an AttributeSet, so the view is meant to be inflated from a
     * layout.
     */
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    
    private void readAttributes(Context context, AttributeSet attrs) {
        
        // Default style attribute and resource are both 0, so only values set on the element or
        // its theme apply.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, 
                        R.styleable.AnimatedRecyclerView,
                        0, 0);
        
        layoutOrientation = a.getInt(
                R.styleable.AnimatedRecyclerView_layoutOrientation,
                layoutOrientation);
        reverseLayout = a.getBoolean(
                R.styleable.AnimatedRecyclerView_layoutReverse,
                reverseLayout);
        animationDuration = a.getInt(
                R.styleable.AnimatedRecyclerView_animationDuration,
                animationDuration);
        layoutManagerType = a.getInt(
                R.styleable.AnimatedRecyclerView_layoutType,
                layoutManagerType);
        spanCount = a.getInt(
                R.styleable.AnimatedRecyclerView_gridSpanCount,
                spanCount);
        // The default here is -1 rather than the field value, so an omitted attribute leads to the
        // fallback below, which loads the same rotate-from-bottom animation.
        animationResId = a.getResourceId(
                R.styleable.AnimatedRecyclerView_layoutAnimation,
                -1);
        a.recycle();
        
        if (layoutAnimation == null) {
            if (animationResId != -1) {
                layoutAnimation = 
                        AnimationUtils.loadLayoutAnimation(
                                getContext(), 
                                animationResId);
            } else {
                layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                                getContext(),
                                R.anim.layout_animation_rotate_from_bottom);
            }
        }
        // Overrides the duration set in the animation resource; with no attribute it is 600
        // milliseconds.
        layoutAnimation.getAnimation().setDuration(animationDuration);
        setLayoutAnimation(layoutAnimation);
        
        // Type 0 gives a linear manager and 1 a grid one; any other value sets no layout manager
        // here, and a manager set later by code, as TrainingSavedActivity does, replaces this one.
        if (layoutManagerType == 0) {
            setLayoutManager(
                    new LinearLayoutManager(
                            context, 
                            layoutOrientation, 
                            reverseLayout));
        } else if (layoutManagerType == 1) {
            // spanCount is used only for the grid type.
            setLayoutManager(new GridLayoutManager(
                            context, 
                            spanCount, 
                            layoutOrientation, 
                            reverseLayout));
        }
                
    }

}
