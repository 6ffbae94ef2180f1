/*
 * Holds the actor-name TextView that ButterKnife binds from a row view.
 */
package com.BrabeRel.Disney.Adapters;

import android.widget.TextView;

import butterknife.BindView;

import com.BrabeRel.Disney.R;

class ActorName_smallAdapter$ViewHolder{
    @BindView(R.id.tv_actor_name)
    TextView textView;
}
