/*
 * Shows the eleven leg exercises as rows; a selected row shows an overlay and its repetition
 * count. The adapter keeps its own state for each position, a selected flag and a repetition count
 * that starts at 12, and forwards every change to the listener so the activity can keep its plan
 * in step. A row click toggles the selection and rebinds all rows, while the plus and minus
 * buttons change the count by one and report only that step.
 */
package com.jaldarel.buttandlegsworkout.exercises_legs;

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

public class ExercisesLegsAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList exerciseNames;
    private ArrayList exerciseImages;
    private ArrayList exerciseDescriptions;
    /**
     * One Boolean per name, all false at first; only row clicks change them.
     */
    private ArrayList selected;
    /**
     * Counts by position, eleven entries of 12. They are kept whether or not a row is selected, so
     * a deselected exercise keeps its count for the next time it is chosen.
     */
    private ArrayList repetitions = new ArrayList<>(Arrays.asList(new Integer[]{12, 12, 12, 12,
            12, 12, 12, 12, 12, 12, 12}));

    private OnExerciseChangeListener listener;

    public ExercisesLegsAdapter(Context _context, ArrayList _exerciseNames, ArrayList _exerciseImages
            , ArrayList _exerciseDescriptions) {
        this.context = _context;
        this.exerciseNames = _exerciseNames;
        this.exerciseImages = _exerciseImages;
        this.exerciseDescriptions = _exerciseDescriptions;
        selected = new ArrayList();
        for (int i = 0; i < _exerciseNames.size(); i++) {
            selected.add(false);
        }
    }

    public void bindItem(final ExerciseViewHolder holder, int i) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it over to another
        // position.
        holder.setIsRecyclable(false);
        holder.nameView.setText((CharSequence) exerciseNames.get(i));
        holder.descriptionView.setText((CharSequence) exerciseDescriptions.get(i));
        holder.image.setImageResource((Integer) exerciseImages.get(i));
        if ((boolean) selected.get(i)) {
            holder.checkedOverlay.setVisibility(View.VISIBLE);
            // The count text is set only for selected rows; for unselected rows the overlay is
            // hidden and the text is left unchanged.
            holder.repetitionsView.setText(String.format(context.getString(R.string.repetitions_training), repetitions.get(i)));
        } else {
            holder.checkedOverlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.exercise_item, viewGroup, false);
        return new ExerciseViewHolder(itemView);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView descriptionView;
        TextView nameView;
        Button plusButton;
        Button minusButton;
        TextView repetitionsView;
        ImageView image;
        RelativeLayout checkedOverlay;

        public ExerciseViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            nameView = v.findViewById(R.id.name);
            descriptionView = v.findViewById(R.id.description);
            checkedOverlay = v.findViewById(R.id.checked_overlay);
            minusButton = v.findViewById(R.id.minus_button);
            minusButton.setOnClickListener(this);
            plusButton = v.findViewById(R.id.plus_button);
            plusButton.setOnClickListener(this);
            repetitionsView = v.findViewById(R.id.repetitions);
            v.setOnClickListener(this);

        }

        /*
    item click listeners
     */
        @Override
        public void onClick(View v) {
            if (v.getId() == plusButton.getId()) {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Plus also works on unselected rows. The adapter count still rises, and the
                    // activity ignores the reported +1 because the exercise is not in its plan.
                    int oldRepetitionsNumber = (int) repetitions.get(getAdapterPosition());
                    repetitions.set(getAdapterPosition(), oldRepetitionsNumber + 1);
                    listener.onRepetitionsChanged(getAdapterPosition(), 1);
                    repetitionsView.setText(String.format(context.getString(R.string.repetitions_training), oldRepetitionsNumber + 1));
                }
            } else if (v.getId() == minusButton.getId()) {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int oldRepetitionsNumber = (int) repetitions.get(getAdapterPosition());
                    // Counts never drop below 1: at 2 a press sets 1, and at 1 the press changes
                    // nothing and reports nothing.
                    if (oldRepetitionsNumber > 1) {
                        repetitions.set(getAdapterPosition(), oldRepetitionsNumber - 1);
                        listener.onRepetitionsChanged(getAdapterPosition(), -1);
                        repetitionsView.setText(String.format(context.getString(R.string.repetitions_training), oldRepetitionsNumber - 1));
                    }
                }
            } else {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The listener is called before the flag flips, with the current count. It
                    // toggles its own plan entry in the same way, so both sides change together.
                    listener.onExerciseSelected(getAdapterPosition(), (int) repetitions.get(getAdapterPosition()));
                    if (!(boolean) selected.get(getAdapterPosition())) {
                        selected.set(getAdapterPosition(), true);
                    } else {
                        selected.set(getAdapterPosition(), false);
                    }
                    // Rebinds every row so the overlay and count text follow the new flag.
                    notifyDataSetChanged();
                }
            }
        }
    }

    public interface OnExerciseChangeListener {
        public void onExerciseSelected(int adapterPosition, int repetitions);

        public void onRepetitionsChanged(int adapterPosition, int change);
    }

    public void setListener(OnExerciseChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ExerciseViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Fixed at 11, so the three lists passed in and the two state lists must each hold at
        // least 11 entries.
        return 11;
    }
}
