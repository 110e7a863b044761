/*
 * Replacement for the DecoView chart library (com.hookedonplay:decoviewlib), which no package
 * registry serves: a small working View that keeps its series, draws each as an arc ring with its
 * label, and runs the queued move events.
 */
package com.hookedonplay.decoviewlib.charts;

/**
 * One ring: its colour, range, width and look. The current position lives in DecoView.
 */
public class SeriesItem {

    private final Builder values;

    private SeriesItem(Builder values) {
        this.values = values;
    }

    public int getColor() {
        return values.color;
    }

    public float getMinValue() {
        return values.minValue;
    }

    public float getMaxValue() {
        return values.maxValue;
    }

    public float getInitialValue() {
        return values.initialValue;
    }

    public boolean getInitialVisibility() {
        return values.initialVisibility;
    }

    public float getLineWidth() {
        return values.lineWidth;
    }

    public boolean getRoundCap() {
        return values.capRounded;
    }

    public EdgeDetail getEdgeDetail() {
        return values.edgeDetail;
    }

    public SeriesLabel getSeriesLabel() {
        return values.seriesLabel;
    }

    public boolean showPointWhenEmpty() {
        return values.showPointWhenEmpty;
    }

    public static class Builder {
        private final int color;
        private float minValue = 0;
        private float maxValue = 100;
        private float initialValue = 0;
        private boolean initialVisibility = true;
        private float lineWidth = 30;
        private boolean capRounded = true;
        private EdgeDetail edgeDetail;
        private SeriesLabel seriesLabel;
        private boolean showPointWhenEmpty = true;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            initialVisibility = visible;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setCapRounded(boolean capRounded) {
            this.capRounded = capRounded;
            return this;
        }

        public Builder addEdgeDetail(EdgeDetail edgeDetail) {
            this.edgeDetail = edgeDetail;
            return this;
        }

        public Builder setSeriesLabel(SeriesLabel seriesLabel) {
            this.seriesLabel = seriesLabel;
            return this;
        }

        public Builder setShowPointWhenEmpty(boolean showPointWhenEmpty) {
            this.showPointWhenEmpty = showPointWhenEmpty;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
