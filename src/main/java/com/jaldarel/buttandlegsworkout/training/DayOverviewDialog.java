/*
 * Shows a frameless dialog that lists days through DayPreviewAdapter, fed by three parallel lists
 * of names, preview values and counts. newInstance stores the lists in the fragment's arguments
 * under fixed keys, and onCreate reads them back under the same keys, so the keys in the two
 * methods must stay in step. onCreateView passes the lists to the adapter. Keeping them in
 * arguments lets them be restored when the system recreates the fragment. The done button only
 * dismisses the dialog.
 */
package com.jaldarel.buttandlegsworkout.training;

import app.preview.DayPreviewAdapter;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.R;

import java.util.ArrayList;

public class DayOverviewDialog extends DialogFragment {

    private ArrayList dayNames;
    private ArrayList dayPreviews;
    private ArrayList dayCounts;

    /**
     * Use this factory rather than the constructor. names must hold strings, and previews and
     * counts must hold integers, because each list is stored with a typed bundle call.
     */
    static DayOverviewDialog newInstance(ArrayList names, ArrayList previews, ArrayList count) {
        DayOverviewDialog fragment = new DayOverviewDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("names", names);
        args.putIntegerArrayList("previews", previews);
        args.putIntegerArrayList("counts", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dayNames = getArguments().getStringArrayList("names");
        dayPreviews = getArguments().getIntegerArrayList("previews");
        dayCounts = getArguments().getIntegerArrayList("counts");
        setStyle(STYLE_NO_FRAME, 2131951624);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(2131492914, container, false);
        RecyclerView rv = v.findViewById(R.id.days_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DayPreviewAdapter adapter = new DayPreviewAdapter(getActivity(), dayNames, dayPreviews, dayCounts);
        rv.setAdapter(adapter);

        Button done = v.findViewById(R.id.done_button);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }
}
