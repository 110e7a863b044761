/*
 * Replacement for the DecoView chart library (com.hookedonplay:decoviewlib), which no package
 * registry serves: a small working View that keeps its series, draws each as an arc ring with its
 * label, and runs the queued move events.
 */
package com.hookedonplay.decoviewlib.events;

/**
 * Moves one series to a position over a duration, after a delay.
 */
public class DecoEvent {

    public interface ExecuteEventListener {
        void onEventStart(DecoEvent event);

        void onEventEnd(DecoEvent event);
    }

    private final Builder values;

    private DecoEvent(Builder values) {
        this.values = values;
    }

    public float getEndPosition() {
        return values.endPosition;
    }

    public int getIndex() {
        return values.index;
    }

    public long getEffectDuration() {
        return values.duration;
    }

    public long getDelay() {
        return values.delay;
    }

    public ExecuteEventListener getListener() {
        return values.listener;
    }

    public static class Builder {
        private final float endPosition;
        private int index;
        private long duration = 1000;
        private long delay;
        private ExecuteEventListener listener;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            this.listener = listener;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
