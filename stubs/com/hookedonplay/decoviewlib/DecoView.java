/*
 * Replacement for the DecoView chart library (com.hookedonplay:decoviewlib), which no package
 * registry serves: a small working View that keeps its series, draws each as an arc ring with its
 * label, and runs the queued move events.
 */
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.EdgeDetail;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.charts.SeriesLabel;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each series as a ring starting at the top and running clockwise to its position.
 */
public class DecoView extends View {

    private final List<SeriesItem> series = new ArrayList<>();
    private final List<Float> positions = new ArrayList<>();
    private final List<Boolean> visible = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns the index that events use to move this series.
     */
    public int addSeries(SeriesItem item) {
        series.add(item);
        positions.add(item.getInitialValue());
        visible.add(item.getInitialVisibility());
        invalidate();
        return series.size() - 1;
    }

    public void executeReset() {
        for (int i = 0; i < series.size(); i++) {
            positions.set(i, series.get(i).getInitialValue());
        }
        invalidate();
    }

    public void addEvent(final DecoEvent event) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                move(event);
            }
        }, event.getDelay());
    }

    /**
     * Every event runs here as a move to its end position, whatever its type. In the library a
     * DecoEvent can also show, hide, recolour or run an effect.
     */
    private void move(final DecoEvent event) {
        final int index = event.getIndex();
        final DecoEvent.ExecuteEventListener listener = event.getListener();
        ValueAnimator animator = ValueAnimator.ofFloat(positions.get(index), event.getEndPosition());
        animator.setDuration(event.getEffectDuration());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                positions.set(index, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                visible.set(index, true);
                if (listener != null) listener.onEventStart(event);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onEventEnd(event);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Labels go in a second pass, after all the rings, so that no later ring covers one.
        for (boolean labels : new boolean[]{false, true}) {
            for (int i = 0; i < series.size(); i++) {
                SeriesItem item = series.get(i);
                float sweep = 360f * (positions.get(i) - item.getMinValue())
                        / (item.getMaxValue() - item.getMinValue());
                if (!visible.get(i) || (sweep <= 0 && !item.showPointWhenEmpty())) continue;

                float width = item.getLineWidth();
                float size = Math.min(getWidth(), getHeight()) - width;
                bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2,
                        (getWidth() + size) / 2, (getHeight() + size) / 2);
                if (labels) {
                    drawLabel(canvas, item.getSeriesLabel(), sweep, width);
                    continue;
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(item.getRoundCap() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                paint.setStrokeWidth(width);
                paint.setColor(item.getColor());
                canvas.drawArc(bounds, -90, sweep, false, paint);

                EdgeDetail edge = item.getEdgeDetail();
                if (edge != null) {
                    float edgeWidth = width * edge.getRatio();
                    float inset = (width - edgeWidth) / 2;
                    RectF edgeBounds = new RectF(bounds);
                    edgeBounds.inset(inset, inset);
                    paint.setStrokeWidth(edgeWidth);
                    paint.setColor(edge.getColor());
                    canvas.drawArc(edgeBounds, -90, sweep, false, paint);
                }
            }
        }
    }

    private void drawLabel(Canvas canvas, SeriesLabel label, float sweep, float width) {
        if (label == null) return;
        double angle = Math.toRadians(sweep - 90);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(label.getColorText());
        paint.setTextSize(width / 2);
        canvas.drawText(label.getText(),
                bounds.centerX() + (float) (bounds.width() / 2 * Math.cos(angle)),
                bounds.centerY() + (float) (bounds.height() / 2 * Math.sin(angle)) + width / 6,
                paint);
    }
}
