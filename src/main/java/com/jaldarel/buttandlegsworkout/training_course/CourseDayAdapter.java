/*
 * Binds a fixed list of 30 course days to cards. Each card shows a title with a 1-based number, a
 * circular bar with that day's percent done, an estimated duration from its count, and a badge for
 * finished or rest days. percents and counts are indexed by position, so both must hold at least
 * 30 entries whenever rows bind. A click goes through the view holder to the one
 * OnDayClickListener set by the owner, which receives the adapter position.
 */
package com.jaldarel.buttandlegsworkout.training_course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.natasa.progressviews.CircleProgressBar;
import com.jaldarel.buttandlegsworkout.R;

import java.util.ArrayList;

public class CourseDayAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList percents;
    private ArrayList counts;
    private OnDayClickListener listener;

    public interface OnDayClickListener {
        void onDayClicked(int pos);
    }

    public CourseDayAdapter(Context context, ArrayList percents, ArrayList counts) {
        this.context = context;
        this.percents = percents;
        this.counts = counts;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        CircleProgressBar progressBar;
        TextView countView;
        ImageView badgeIcon;
        ImageView lockIcon;

        public DayViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.day_progress);
            badgeIcon = v.findViewById(R.id.imageView5);
            titleView = v.findViewById(R.id.day_title);
            countView = v.findViewById(R.id.exercises_count);
            lockIcon = v.findViewById(R.id.lock_view);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are ignored.
            if (listener != null) {
                listener.onDayClicked(getAdapterPosition());
            }
        }
    }

    public void setOnDayClickListener (OnDayClickListener listener) {
        this.listener = listener;
    }

    public void bindDay(DayViewHolder holder, int pos) {
        // Holders are never recycled, so the visibility changes below never carry over to another
        // row, even though nothing resets them.
        holder.setIsRecyclable(false);
        holder.titleView.setText(context.getString(2131886430) + " " + Integer.toString(pos + 1));
        holder.progressBar.setTextColor(context.getResources().getColor(2131034796));
        holder.progressBar.setText(percents.get(pos) + "%");
        holder.progressBar.setTextSize(34);
        holder.progressBar.setProgress((int) percents.get(pos));
        // A day at 0 percent hides its bar instead of drawing an empty ring.
        if ((int) percents.get(pos) == 0)  {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
        // Estimated duration in minutes
        int time = Math.round((180 + 4 * (int) counts.get(pos)) / 60f);
        String timeMins = String.format(context.getString(2131886433), time);
        holder.countView.setText(timeMins);
        // A finished day gets the completed badge even on a rest position, because this branch is
        // checked first.
        if ((int) percents.get(pos) == 100) {
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.badgeIcon.setImageResource(2131165338);
        } else if (pos == 3 || pos == 7 || pos == 11 || pos == 15 || pos == 22 || pos == 27) {
            // Rest day
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.countView.setVisibility(View.INVISIBLE);
            holder.lockIcon.setVisibility(View.INVISIBLE);
            holder.badgeIcon.setImageResource(2131165340);
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131493056, parent, false);
        return new DayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay((DayViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The course always has 30 days, at positions 0 to 29.
        return 30;
    }
}
