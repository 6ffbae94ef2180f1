/*
 * Opens the link stored in the facebook_link string resource as an ACTION_VIEW intent. If no
 * installed app can handle that URI, startActivity throws ActivityNotFoundException.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.BrabeRel.Disney.R;

class NavDrawerFacebookClick implements View.OnClickListener {
   final NavigationDrawerActivity activity;

   NavDrawerFacebookClick(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      String link = this.activity.getResources().getString(R.string.facebook_link);
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      this.activity.startActivity(intent);
   }
}
