/*
 * Shows the about screen, fades its title views in and out as the collapsing app bar scrolls, and
 * handles the back and Facebook clicks. onCreate binds the views and then calls setupViews, which
 * registers this activity as the offset listener and hides mTitle at once. Each offset change
 * becomes a collapse fraction from 0 to 1, which updateTitleContainer and updateTitle compare
 * against their own thresholds. The two boolean fields record the last fade applied, so a fade
 * starts only when the fraction crosses a threshold.
 */
package com.BrabeRel.Disney.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.R;

public class AboutUsActivity extends BaseThemeActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.main_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.au_tvTitle)
    TextView mTitle;
    @BindView(R.id.main_linearlayout_title)
    LinearLayout mTitleContainer;
   @BindView(R.id.tv_about_version)
   TextView tv_about_version;

    /**
     * Starts false to match the zero-length fade-out of mTitle in setupViews; the container starts
     * shown, so its flag starts true.
     */
    private boolean titleVisible = false;
    private boolean titleContainerVisible = true;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        setupViews();

    }

    /**
     * Fades the container out once the bar is 30% or more collapsed and back in below that; the
     * flag keeps each fade from restarting on every offset event.
     */
    private void updateTitleContainer(float percentage) {
        if (percentage >= 0.3f) {
            if (titleContainerVisible) {
                fadeView(mTitleContainer, 251L, View.INVISIBLE);
                titleContainerVisible = false;
            }
        } else {
            if (!titleContainerVisible) {
                fadeView(mTitleContainer, 251L, View.VISIBLE);
                titleContainerVisible = true;
            }
        }
    }

    /**
     * The title threshold of 40% is above the container's 30%, so between 0.3 and 0.4 both views
     * are faded out.
     */
    private void updateTitle(float percentage) {
        if (percentage >= 0.4f) {

            if (!titleVisible) {
                fadeView(mTitle, 251L, View.VISIBLE);
                titleVisible = true;
            }

        } else {

            if (titleVisible) {
                fadeView(mTitle, 251L, View.INVISIBLE);
                titleVisible = false;
            }
        }
    }

    public static void fadeView(View view, long duration, int visibility) {

        AlphaAnimation alphaAnimation;
        if (visibility == View.VISIBLE) {
            alphaAnimation = new AlphaAnimation(0f, 1f);
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0f);
        }

        alphaAnimation.setDuration(duration);
        // Visibility is never changed, only alpha, so fill-after is what keeps a faded-out view
        // invisible once the animation ends.
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Example: an offset of -150 with a total scroll range of 300 gives 0.5, past both
        // thresholds, so the container fades out and the title fades in.
        float scrollPer = ((float) Math.abs(verticalOffset)/ appBarLayout.getTotalScrollRange());

        updateTitleContainer(scrollPer);
        updateTitle(scrollPer);

    }

    private void setupViews() {
        mAppBarLayout.addOnOffsetChangedListener(this);
        // A duration of 0 hides the title at once, matching titleVisible starting false.
        fadeView(mTitle, 0L, View.INVISIBLE);
       // Fills the format argument of the version string resource with 5.
       tv_about_version.setText(getResources ().getString(R.string.about_us_version, 5));
    }


    /**
     * Both the close icon and the back arrow run this handler.
     */
    @OnClick({R.id.c_iv_about_us, R.id.iv_back})
    public void SetBack()
    {
        onBackPressed();
    }



    @OnClick(R.id.ll_facebook)
    public void SetFacebook()
    {
        String url = getResources().getString(R.string.facebook_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }



}
