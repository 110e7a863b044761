/*
 * Replacement for the DecoView chart library (com.hookedonplay:decoviewlib), which no package
 * registry serves: a small working View that keeps its series, draws each as an arc ring with its
 * label, and runs the queued move events.
 */
package com.hookedonplay.decoviewlib.charts;

/**
 * A band of another colour along the inner edge of a ring, ratio being its share of the ring's
 * width.
 */
public class EdgeDetail {

    public enum EdgeType {
        EDGE_INNER
    }

    private final int color;
    private final float ratio;

    public EdgeDetail(EdgeType edgeType, int color, float ratio) {
        this.color = color;
        this.ratio = ratio;
    }

    public int getColor() {
        return color;
    }

    public float getRatio() {
        return ratio;
    }
}
