/*
 * Shows saved trainings as rows of a name and a preview image, taken by index from two lists that
 * the caller supplies and that this adapter shrinks on delete. A row tap is passed to the listener
 * as a position. The delete button removes the row here and reports its position to the listener
 * before the entries leave the lists, so the listener can still read the name at that index.
 */
package com.jaldarel.buttandlegsworkout.training_saved;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.R;

import java.util.ArrayList;

public class SavedTrainingAdapter extends RecyclerView.Adapter {

	/**
	 * names and previews are index-aligned, so entry i of each describes row i; getItemCount uses
	 * names alone, so both lists must stay the same length.
	 */
	private ArrayList names;
	private ArrayList<Integer> previews;

	/**
	 * Null until setListener is called; until then row taps do nothing and deletes only update the
	 * lists.
	 */
	private OnTrainingActionListener listener;

    public SavedTrainingAdapter(ArrayList names, ArrayList<Integer> previews) {
        this.names = names;
        this.previews = previews;
    }

	public void setListener(OnTrainingActionListener listener) {
		this.listener = listener;
	}

	@Override
    public SavedTrainingAdapter.TrainingViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_saved_training, parent, false);
        return new TrainingViewHolder(v);
    }

    public void bindItem(TrainingViewHolder holder, int position) {
        // The cast needs each element of the untyped names list to be a CharSequence, such as the
        // Strings the activity reads from its cursor.
        holder.nameView.setText((CharSequence) names.get(position));
		// Each preview is used as a drawable resource id.
		holder.previewView.setImageResource(previews.get(position));
    }

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((TrainingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

	/**
	 * Non-static, so the click handlers can reach the adapter's listener and removeItem.
	 */
	public class TrainingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
		ImageView previewView;
		ImageButton deleteButton;

		public TrainingViewHolder(View itemView) {
			super(itemView);
            nameView = itemView.findViewById(R.id.txt_training_name);
			previewView = itemView.findViewById(R.id.img_preview);
			deleteButton = itemView.findViewById(R.id.btn_delete);
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The delete handler does not check the listener. NO_POSITION is skipped, as for
					// a row already on its way out after an earlier tap.
					if (getAdapterPosition() != RecyclerView.NO_POSITION) {
						removeItem(getAdapterPosition());
					}
				}
			});
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClicked(getAdapterPosition());
            }
        }
    }

	public void removeItem(int position) {
		notifyItemRemoved(position);
		// The listener runs before the removals below, so names.get(position) still returns the
		// deleted row's name, which the activity needs for its database delete.
		if (listener != null && position != -1) {
			listener.onDeleteItem(position);
		}
		// A position of -1 is not guarded here; the delete handler never passes it.
		names.remove(position);
		previews.remove(position);
	}

	public interface OnTrainingActionListener {

        void onItemClicked(int position);

		void onDeleteItem(int position);
    }
}
