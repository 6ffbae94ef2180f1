/*
 * Shows a fixed help list under a header reading "Help", with the search icon hidden and no
 * dividers between rows. onCreate sets the layout, binds views with ButterKnife and then calls
 * setupHelpList. The back icon leaves the screen through onBackPressed.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Adapters.HowToUseAdapter;
import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

import java.util.ArrayList;

public class HelpActivity extends BaseThemeActivity {
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tv_header_name)
    TextView tv_header_name;

    @BindView(R.id.lv_help)
    ListView lv_help;


    ArrayList<String> helpItems;
    Context context;
    HowToUseAdapter adapter;


    @OnClick(R.id.iv_back_home)
    public void SetBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must precede setupHelpList, which writes to the bound fields.
        ButterKnife.bind(this);
        setupHelpList();
    }

    private void setupHelpList() {
        context = HelpActivity.this;
        tv_header_name.setText("Help");
        iv_search.setVisibility(View.GONE);
        lv_help.setDivider(null);
        ActivityHelper.initialize(context);

        // The list is rebuilt on each call. Its order, help_1 through help_4, is the order handed
        // to HowToUseAdapter.
        helpItems = new ArrayList<>();
        helpItems.add(this.getString(R.string.help_1));
        helpItems.add(this.getString(R.string.help_2));
        helpItems.add(this.getString(R.string.help_3));
        helpItems.add(this.getString(R.string.help_4));

        adapter = new HowToUseAdapter(context, helpItems);
        lv_help.setAdapter(adapter);

    }
}
