/*
 * Shows each help string in its own row of a how-to list. Rows are inflated with the Activity's
 * inflater, so the context passed in must be an Activity or the cast in getView throws.
 */
package com.BrabeRel.Disney.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BrabeRel.Disney.R;

import java.util.ArrayList;

public class HowToUseAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> helpTexts;

    public HowToUseAdapter(Context context, ArrayList<String> helpTexts) {
        this.context = context;
        this.helpTexts = helpTexts;
    }

    @Override
    public int getCount() {
        return helpTexts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View row = inflater.inflate(R.layout.list_item_how_to_use, parent, false);

        // The holder only wraps the TextView locally and is not attached to the row, so nothing is
        // reused between calls.
        HelpTextHolder holder = null;
        try {
            holder = new HelpTextHolder();
            holder.helpText = row.findViewById(R.id.tv_help_text);

            holder.helpText.setText(helpTexts.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;
    }

    public static class HelpTextHolder {
        public TextView helpText;
    }
}
