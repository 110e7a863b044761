/*
 * Feeds a RecyclerView one row per exercise from three parallel lists given by the caller: names,
 * drawable resource ids and repetition counts. The row count comes from names alone, so previews
 * and counts must be at least as long, or binding a row past their end throws. A row is inflated
 * from item_day_preview only when a new holder is created, and bind refills it by position.
 */
package app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.R;

import java.util.ArrayList;

/**
 * Rows of the day overview: each exercise's preview, name and repetition count, by index.
 */
public class DayPreviewAdapter extends RecyclerView.Adapter {
    /**
     * Kept only to read the repetitions_training format string on every bind.
     */
    private Context context;
    private ArrayList names;
    private ArrayList previews;
    private ArrayList counts;

    public DayPreviewAdapter(Context context, ArrayList names, ArrayList previews, ArrayList counts) {
        this.context = context;
        this.names = names;
        this.previews = previews;
        this.counts = counts;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day_preview, parent, false);
        return new PreviewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder row = (PreviewViewHolder) holder;
        row.nameView.setText((CharSequence) names.get(position));
        // Each preview entry must unbox to an int drawable id; a null or non-Integer entry throws
        // here.
        row.previewView.setImageResource((int) previews.get(position));
        // The count at this position fills the localized repetitions_training format string, so
        // the string needs a placeholder matching the count's type.
        row.countView.setText(String.format(context.getString(R.string.repetitions_training),
                counts.get(position)));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView previewView;
        TextView nameView;
        TextView countView;

        public PreviewViewHolder(View v) {
            super(v);
            // Views are looked up once per holder, so binding does no tree searches.
            previewView = v.findViewById(R.id.preview_image);
            nameView = v.findViewById(R.id.preview_name);
            countView = v.findViewById(R.id.preview_count);
        }
    }
}
