/*
 * Fills a grid where each cell stands for a group of device songs and is labelled from the group's
 * first song. The label is that song's subtitle when useAltName is set, and its description
 * otherwise. Every cell is inflated anew and resized to the width and height given at
 * construction.
 */
package com.BrabeRel.Disney.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BrabeRel.Disney.ModelClass.DeviceSongModel;
import com.BrabeRel.Disney.R;

import java.util.ArrayList;

public class SongGridAdapter extends BaseAdapter {

    Context context;
    ArrayList<ArrayList<DeviceSongModel>> groups;
    LayoutInflater inflater;
    int width, height;
    boolean useAltName = false;

    public SongGridAdapter(Context context, ArrayList<ArrayList<DeviceSongModel>> groups, int width, int height, boolean useAltName) {
        this.context = context;
        this.groups = groups;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.width = width;
        this.height = height;
        this.useAltName = useAltName;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole song group for the cell.
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.single_raw_songs_grid, parent, false);

        try {
            // Because inflate was given the parent, the root gets layout params from it, and these
            // are overwritten with the fixed cell size. Failures are printed, and the cell then
            // keeps its inflated size.
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.width = width;
            params.height = height;
            convertView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_name = convertView.findViewById(R.id.tv_name);
        // Each group must hold at least one song, because get(0) is read.
        tv_name.setText(useAltName ? groups.get(position).get(0).getSubtitle() : groups.get(position).get(0).getDescription());
        return convertView;
    }
}
