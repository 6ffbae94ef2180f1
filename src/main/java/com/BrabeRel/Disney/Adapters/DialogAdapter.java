/*
 * Supplies rows for a dialog list of device songs. Each row is inflated fresh and shows the song's
 * title in a single text view.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.R;

import java.util.ArrayList;

public class DialogAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<DeviceSongModel> items;
    String lineNumberText;

    public DialogAdapter(Context context, ArrayList<DeviceSongModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The row count follows items, so the list must be non-null before the adapter is
        // attached.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rootView;
        TextView tv_single_raw;

        // The recycled view argument is ignored, and a row is inflated on every call.
        rootView = LayoutInflater.from(context).inflate(R.layout.single_raw_dialog, parent, false);
        tv_single_raw = rootView.findViewById(R.id.tv_single_raw);

        lineNumberText = String.valueOf(position + 1);
        tv_single_raw.setText(items.get(position).getTitle());
        return rootView;
    }
}
