/*
 * Supplies the home screen's fixed three-row list and reports row taps, by position, to a single
 * registered listener. bindViewHolder picks each row's title, subtitle, icon and button look by
 * position, and MainActivity.onItemClick uses the same positions to choose the screen to open.
 */
package com.jaldarel.buttandlegsworkout.main_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.R;

public class MainMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener itemClickListener;

    public MainMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holders are marked non-recyclable, so each row keeps its own holder. Row 0 sets no button
     * text and keeps the layout's text, which a reused row 1 or 2 holder could otherwise carry
     * over.
     */
    public void bindViewHolder(MenuViewHolder menuViewHolder, int position) {
        menuViewHolder.setIsRecyclable(false);
        switch (position) {
            case 0:
                menuViewHolder.title.setText(context.getString(R.string.training));
                menuViewHolder.subtitle.setText(context.getString(R.string.trianingText));
                menuViewHolder.icon.setImageResource(R.drawable.ic_training);
                menuViewHolder.actionButton.setBackgroundResource(R.drawable.orange_rounded);
                break;
            case 1:
                menuViewHolder.title.setText(context.getString(R.string.exercises_butt));
                menuViewHolder.subtitle.setText(context.getString(R.string.exercises_butt_text));
                menuViewHolder.icon.setImageResource(R.drawable.ic_butt);
                menuViewHolder.actionButton.setText(context.getString(R.string.button_dialog));
                menuViewHolder.actionButton.setBackgroundResource(R.drawable.btn_orange_rounded);
                break;
            case 2:
                menuViewHolder.title.setText(context.getString(R.string.exercises_legs));
                menuViewHolder.subtitle.setText(context.getString(R.string.exercises_legs_text));
                menuViewHolder.icon.setImageResource(R.drawable.ic_legs_picture);
                menuViewHolder.actionButton.setText(context.getString(R.string.button_dialog));
                menuViewHolder.actionButton.setBackgroundResource(R.drawable.btn_orange_rounded);
                break;
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.menu_item, viewGroup, false);
        return new MenuViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MenuViewHolder instances.
        bindViewHolder((MenuViewHolder) holder, position);
    }
    public int getItemCount() {
        // Must stay in step with the cases in bindViewHolder and in MainActivity.onItemClick.
        return 3;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title, subtitle, actionButton;
        ImageView icon;

        public MenuViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.icon_picture);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            actionButton = view.findViewById(R.id.action_button);
            // The whole row view is the click target, not just the action button.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before a listener is set are dropped; the position reported is the holder's
            // current adapter position.
            if (itemClickListener != null) itemClickListener.onItemClick(getAdapterPosition());

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
