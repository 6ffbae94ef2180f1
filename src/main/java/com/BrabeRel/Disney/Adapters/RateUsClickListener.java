/*
 * Opens the rate-us link for a tapped app. It appends the app's package name to the rate_us_link
 * string and stores the result in the adapter's rateUsUrl. It then starts an ACTION_VIEW intent,
 * so the system picks an app that can handle the link.
 */
package com.BrabeRel.Disney.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.BrabeRel.Disney.R;

/*
 * Internal class representing the Click Listener inflated view list item
 * */

class RateUsClickListener implements View.OnClickListener {

    final MoreAppRvAdapter adapter;
    final Context context;
    final int position;

    RateUsClickListener(MoreAppRvAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.rateUsUrl = context.getString(R.string.rate_us_link) + adapter.apps.get(position).getAppPackage();
        Intent rateUsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.rateUsUrl));
        context.startActivity(rateUsIntent);
    }
}
