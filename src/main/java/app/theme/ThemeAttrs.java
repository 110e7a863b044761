package app.theme;

import com.jaldarel.buttandlegsworkout.R;

public abstract class ThemeAttrs {

    /**
     * AnimatedRecyclerView's attributes: 0 duration, 1 span count, 2 layout animation,
     * 3 orientation, 4 reverse layout, 5 layout manager type.
     */
    public static final int[] animatedRecyclerView = R.styleable.AnimatedRecyclerView;
}
