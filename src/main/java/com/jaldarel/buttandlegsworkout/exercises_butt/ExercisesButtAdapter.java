/*
 * Shows the exercises as rows with a name, description and image, and lets the user toggle each
 * row and change its repetition count. The adapter keeps its own selected flags and rep counts,
 * indexed by position, and mirrors each change to the listener. A row tap sends onExerciseSelected
 * with the current count; the plus and minus buttons send onRepsChanged with a step of 1 or -1.
 * Holders are never recycled, so each bind sets a row's state from the two lists.
 */
package com.jaldarel.buttandlegsworkout.exercises_butt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExercisesButtAdapter extends RecyclerView.Adapter {

    private ExercisesButtAdapterListener listener;
    private Context context;
    private ArrayList exerciseNames;
    private ArrayList exerciseImages;
    private ArrayList exerciseDescriptions;
    private ArrayList selected;
    private ArrayList reps;

    /**
     * Every exercise starts at 12 repetitions and unselected. The name, image and description
     * lists are kept by reference, not copied, and are read by position.
     */
    public ExercisesButtAdapter(Context c, ArrayList names, ArrayList images, ArrayList descriptions) {
        List defaultReps = Arrays.asList(12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12);
        reps = new ArrayList<Integer>(defaultReps);
        context = c;
        exerciseNames = names;
        exerciseImages = images;
        exerciseDescriptions = descriptions;
        selected = new ArrayList<Boolean>();
        for (int i = 0; i < names.size(); i++)
            selected.add(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ExercisesButtAdapterViewHolder) holder, position);
    }

    public void bindItem(ExercisesButtAdapterViewHolder holder, int position) {
        // Marking the holder unrecyclable keeps RecyclerView from reusing it for another position.
        holder.setIsRecyclable(false);
        holder.nameView.setText((CharSequence)exerciseNames.get(position));
        holder.descriptionView.setText((CharSequence)exerciseDescriptions.get(position));
        holder.image.setImageResource((int)exerciseImages.get(position));
        // The reps text is only refreshed for selected rows, since the overlay is hidden
        // otherwise.
        if ((boolean)selected.get(position)) {
            holder.selectedOverlay.setVisibility(View.VISIBLE);
            holder.repsView.setText(String.format(context.getString(2131886436), reps.get(position)));
        }
        else
            holder.selectedOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // Fixed at 13, the length of the default reps list and of each list the activity passes
        // in.
        return 13;
    }

    @Override
    public ExercisesButtAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493053, parent, false);
        return new ExercisesButtAdapterViewHolder(view);
    }

    public void setListener(ExercisesButtAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Positions are adapter positions. In onExerciseSelected, reps is the adapter's current count;
     * in onRepsChanged, delta is +1 or -1.
     */
    public interface ExercisesButtAdapterListener {
        void onExerciseSelected(int position, int reps);
        void onRepsChanged(int position, int delta);
    }

    public class ExercisesButtAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView nameView;
        TextView descriptionView;
        TextView repsView;
        ImageView image;
        RelativeLayout selectedOverlay;
        Button increaseButton;
        Button decreaseButton;

        public ExercisesButtAdapterViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.exercise_item_image);
            nameView = view.findViewById(R.id.exercise_item_large_text);
            descriptionView = view.findViewById(R.id.exercise_item_small_text);
            selectedOverlay = view.findViewById(R.id.exercise_item_selected_overlay);
            decreaseButton = view.findViewById(R.id.exercise_item_decrease_button);
            decreaseButton.setOnClickListener(this);
            increaseButton = view.findViewById(R.id.exercise_item_increase_button);
            increaseButton.setOnClickListener(this);
            repsView = view.findViewById(R.id.exercise_item_reps_text);
            // The whole row and both buttons share one handler, and onClick tells them apart by
            // view id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == increaseButton.getId()) {
                // Taps are ignored while no listener is set or while the holder has no adapter
                // position.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int oldReps = (int)reps.get(getAdapterPosition());
                    int newReps = oldReps + 1;
                    reps.set(getAdapterPosition(), newReps);
                    // The adapter's count changes whether or not the row is selected, so a later
                    // selection hands on the adjusted count.
                    listener.onRepsChanged(getAdapterPosition(), 1);
                    repsView.setText(String.format(context.getString(2131886436), newReps));
                }
            }
            else if (view.getId() == decreaseButton.getId()) {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int oldReps = (int)reps.get(getAdapterPosition());
                    // Counts never go below 1: at 1 the tap does nothing and no delta is reported.
                    if (oldReps > 1) {
                        int newReps = oldReps - 1;
                        reps.set(getAdapterPosition(), newReps);
                        listener.onRepsChanged(getAdapterPosition(), -1);
                        repsView.setText(String.format(context.getString(2131886436), newReps));
                    }
                }
            }
            else {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The listener gets the count before the flag flips. The activity decides
                    // between adding and removing from its own list, so both sides stay in step
                    // only while every toggle passes through here.
                    listener.onExerciseSelected(getAdapterPosition(), (int)reps.get(getAdapterPosition()));
                    if (!(boolean) selected.get(getAdapterPosition())) {
                        selected.set(getAdapterPosition(), true);
                    } else {
                        selected.set(getAdapterPosition(), false);
                    }
                    // Rebinds all rows so that the overlay and reps text follow the new flag.
                    notifyDataSetChanged();
                }
            }
        }
    }

}
