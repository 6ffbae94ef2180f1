/*
 * Handles taps on navigation drawer items by matching the item id against known menu ids.
 * Depending on the id, it opens an in-app screen, builds a share intent, or opens a viewer URL
 * built from a string resource. The drawer is closed after every selection, matched or not. The
 * activity serves as the context and the launcher for all intents.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

class NavDrawerMenuItemListener implements NavigationView.OnNavigationItemSelectedListener {
   final NavigationDrawerActivity activity;

   NavDrawerMenuItemListener(NavigationDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      // Each branch below is a separate if rather than an else-if, so one match does not stop the
      // later checks. As long as the menu ids are distinct, at most one branch runs.
      int id = item.getItemId();
      Intent intent;
      if(id == R.id.nav_about_us) {
         intent = new Intent(this.activity.getApplicationContext(), AboutUsActivity.class);
         this.activity.startActivity(intent);
      }

      String link;
      if(id == R.id.nav_invite_friend) {
         // The share text is the share_link string followed directly by this app's package name,
         // with no separator added between them.
         link = this.activity.getResources().getString(R.string.share_link) + this.activity.getPackageName();
         intent = new Intent(Intent.ACTION_SEND);
         intent.setType("text/plain");
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
         intent.putExtra(Intent.EXTRA_TEXT, link);
         // createChooser makes the system show a picker titled "Share link!" every time, instead
         // of going straight to a default sharing app.
         this.activity.startActivity(Intent.createChooser(intent, "Share link!"));
      }

      if(id == R.id.nav_album_by_singer) {
         intent = new Intent(this.activity, AlbumBySingerActivity.class);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_rate_us) {
         // The same prefix-plus-package-name pattern as the share text, but using rate_us_link,
         // and it is opened with ACTION_VIEW.
         link = this.activity.getString(R.string.rate_us_link) + this.activity.getPackageName();
         this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
      }

      if(id == R.id.nav_more_app) {
         intent = new Intent(this.activity.getApplicationContext(), MoreAppActivity.class);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_setting) {
         intent = new Intent(this.activity.getApplicationContext(), SettingActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_fav) {
         intent = new Intent(this.activity.getApplicationContext(), FavouriteListActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_request_song) {
         intent = new Intent(this.activity.getApplicationContext(), RequestLyricsActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_today_release) {
         intent = new Intent(this.activity.getApplicationContext(), TodayReleaseActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_how_to_use) {
         intent = new Intent(this.activity.getApplicationContext(), HelpActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

      if(id == R.id.nav_check_update) {
         // Falls back to this app's own package when no update package is stored
         if(ActivityHelper.getUpdatePackageName(this.activity).equals("")) {
            // This branch takes the package name from the activity's context field, while the
            // other branch uses the stored update package name after the same rate_us_link prefix.
            NavigationDrawerActivity target = this.activity;
            Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.rate_us_link) + this.activity.context.getPackageName()));
            target.startActivity(updateIntent);
         } else {
            NavigationDrawerActivity target = this.activity;
            // getUpdatePackageName is called a second time here, so the value it returns is read
            // again rather than reused from the check above.
            Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.rate_us_link) + ActivityHelper.getUpdatePackageName(this.activity)));
            target.startActivity(updateIntent);
         }
      }

      if(id == R.id.nav_privacy_policy) {
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.privacy_policy_link)));
         // setFlags replaces any existing flags, whereas the other branches add flags with
         // addFlags; here the intent starts out with none.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.activity.startActivity(intent);
      }

      // The drawer closes even when the id matched no branch. Returning true tells NavigationView
      // to show the item as selected.
      this.activity.drawerLayout.closeDrawers();
      return true;
   }
}
