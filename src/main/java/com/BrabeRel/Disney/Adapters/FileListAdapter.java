/*
 * Lists file-browser entries, with each row showing the entry's label and an icon chosen from the
 * entry's flag and name. The inflater is fetched once in the constructor, and a new row is
 * inflated for every getView call.
 */
package com.BrabeRel.Disney.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrabeRel.Disney.ModelClass.FileModel;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import java.util.ArrayList;

public class FileListAdapter extends BaseAdapter {

    Context context;
    ArrayList<FileModel> files;
    LayoutInflater inflater;

    public FileListAdapter(Context context, ArrayList<FileModel> files) {
        this.context = context;
        this.files = files;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return files.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.file_list_item, parent, false);

        TextView fname = convertView.findViewById(R.id.fname);
        fname.setText(files.get(position).getLabel());

        // An enabled entry gets the folder icon. Otherwise, a label that AppUtils.isMusicFile
        // accepts gets the music icon, and anything else gets the plain file icon. For example, a
        // disabled entry whose label passes isMusicFile shows the music icon.
        int iconRes = files.get(position).isEnabled() ? R.drawable.vac_folder
                : AppUtils.isMusicFile(files.get(position).getLabel()) ? R.drawable.vac_ic_music : R.drawable.vac_file;

        ImageView imgfile = convertView.findViewById(R.id.imgfile);
        imgfile.setImageResource(iconRes);

        return convertView;
    }
}
