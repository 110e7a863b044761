/*
 * Replacement for the DecoView chart library (com.hookedonplay:decoviewlib), which no package
 * registry serves: a small working View that keeps its series, draws each as an arc ring with its
 * label, and runs the queued move events.
 */
package com.hookedonplay.decoviewlib.charts;

/**
 * Text drawn at the moving end of a ring.
 */
public class SeriesLabel {

    private final String text;
    private final int colorText;

    private SeriesLabel(String text, int colorText) {
        this.text = text;
        this.colorText = colorText;
    }

    public String getText() {
        return text;
    }

    public int getColorText() {
        return colorText;
    }

    public static class Builder {
        private final String text;
        private int colorText = 0xFFFFFFFF;

        public Builder(String text) {
            this.text = text;
        }

        public Builder setColorText(int colorText) {
            this.colorText = colorText;
            return this;
        }

        public SeriesLabel build() {
            return new SeriesLabel(text, colorText);
        }
    }
}
