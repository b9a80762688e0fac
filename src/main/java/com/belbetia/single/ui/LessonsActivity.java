/*
 * Shows the lessons as a horizontal carousel and gates opening them behind ads. onCreate reads the
 * lessons from an XML resource, sorts them by order and appends the download-all and rating cards.
 * A tap on the first lesson opens it at once. A tap on a later lesson first loads a rewarded video
 * and falls back to an interstitial if that fails; the lesson opens once a reward is earned, or
 * after the interstitial closes or fails. The stored lessonIntent and the rewarded flag carry
 * state from the click to those asynchronous ad callbacks, and the reviewDialog visibility decides
 * which buttons respond.
 */
package com.belbetia.single.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbetia.single.Global;
import com.belbetia.single.R;
import com.belbetia.single.adapter.LessonsAdapter;
import com.belbetia.single.entity.Lesson;
import com.belbetia.single.utils.FontsUtils;
import com.belbetia.single.utils.XmlUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class LessonsActivity extends AppCompatActivity implements View.OnClickListener, LessonsAdapter.OnItemClickListener, RewardedVideoAdListener {

    private LinearLayoutManager layoutManager;

    private LinkedList<Lesson> lessons = new LinkedList<>();

    private RecyclerView recyclerView;

    private ImageButton rightBtn, leftBtn;

    private LessonsAdapter lessonsAdapter;

    private InterstitialAd interstitialAd;

    private ProgressDialog progressDialog;

    private RewardedVideoAd rewardedVideoAd;

    /**
     * Set by every card click, including null from the download card, and read later by openLesson
     * when an ad callback fires.
     */
    private Intent lessonIntent;

    /**
     * Set by onRewarded and checked when the video closes; openLesson clears it, so each lesson
     * needs a fresh reward.
     */
    private boolean rewarded = false;

    /**
     * An overlay whose visibility works as a modal flag: while it is visible, the arrows and
     * lesson taps are ignored.
     */
    private RelativeLayout reviewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lessons);

        rightBtn = findViewById(R.id.right);

        leftBtn = findViewById(R.id.left);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        rewardedVideoAd.setRewardedVideoAdListener(this);

        reviewDialog = findViewById(R.id.reviewDialog);

        Button btn = findViewById(R.id.reviewBtn);

        TextView msg = findViewById(R.id.msg);

        btn.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);

        lessonsAdapter = new LessonsAdapter(LessonsActivity.this, lessons, reviewDialog);

        recyclerView.setAdapter(lessonsAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Recomputed on every scroll, so the arrow images turn disabled when the first or
                // last item is fully visible.
                boolean isLast = layoutManager.findLastCompletelyVisibleItemPosition() == lessonsAdapter.getItemCount() - 1;

                boolean isFirst = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

                //show disabled arrows at the ends of the list

                leftBtn.setImageDrawable(isFirst ? ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_left_disabled) : ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_left_bg));

                rightBtn.setImageDrawable(isLast ? ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_right_disabled) : ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_right_bg));

            }
        });

        lessonsAdapter.setOnItemClickListener(LessonsActivity.this);

        // Fills the shared list in place; the adapter sees the new items after
        // notifyDataSetChanged below.
        XmlUtils.readXmlLessons(getResources().getXml(R.xml.listdata), lessons);

        // Sorts ascending by order; Collections.sort is stable, so lessons with equal order keep
        // their XML order.
        Collections.sort(lessons, new Comparator<Lesson>() {
            @Override
            public int compare(Lesson lesson, Lesson other) {
                return lesson.getOrder() - other.getOrder();
            }
        });

        // The sentinel cards are added after sorting, so they always stay last: download-all at
        // count - 2 and rating at count - 1, which onItemClicked relies on.
        lessons.add(new Lesson(0, Global.DONWLOAD_ALL_LESSONS_RECYCLERVIEW_ITEM, 0, 0));

        lessons.add(new Lesson(0, Global.REVIEW_RECYCLERVIEW_ITEM, 0, 0));

        lessonsAdapter.notifyDataSetChanged();

        rightBtn.setOnClickListener(LessonsActivity.this);

        leftBtn.setOnClickListener(LessonsActivity.this);

        findViewById(R.id.closeBtn).setOnClickListener(this);

        Typeface typeface = FontsUtils.getFont(this, FontsUtils.REGULAR);

        btn.setTypeface(typeface);

        msg.setTypeface(typeface);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The rewarded video ad is given this activity's resume, pause and destroy events.
        rewardedVideoAd.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        rewardedVideoAd.pause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        rewardedVideoAd.destroy(this);
    }

    @Override
    public void onClick(View view) {

        if (reviewDialog.getVisibility() == View.GONE) {

            switch (view.getId()) {

                case R.id.right:

                    // Moves one item past the last visible one: with items 2 to 4 visible it
                    // scrolls to 5, and it does nothing when that would pass the end.
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1;

                    if (position < lessonsAdapter.getItemCount()) {

                        layoutManager.smoothScrollToPosition(recyclerView, null, position);
                    }

                    break;

                case R.id.left:

                    // Moves one item before the first visible one; the bounds check stops at
                    // position 0.
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - 1;

                    if (position >= 0 && position < lessonsAdapter.getItemCount()) {

                        layoutManager.smoothScrollToPosition(recyclerView, null, position);
                    }

                    break;

            }

        } else {

            if (view.getId() == R.id.reviewBtn) {

                reviewDialog.setVisibility(View.GONE);

                // A boolean resource picks the store, and appending the package name to its base
                // URL forms the app's store page.
                String url = getResources().getBoolean(R.bool.is_release_for_amazon) ? Global.URL_TO_AMAZON_MARKET : Global.URL_TO_GOOGLE_PLAY_MARKET;

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + "com.belbetia.draw.cartooncars")));

            } else if (view.getId() == R.id.closeBtn) {

                reviewDialog.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void onItemClicked(View view, int pos, Intent lessonIntent) {

        this.lessonIntent = lessonIntent;

        // Positions 1 up to count - 3 are real lessons behind a rewarded video, position 0 opens
        // free, and the two trailing cards do nothing here. With 5 lessons, count is 7: taps at 1
        // to 4 load a video, a tap at 0 opens directly, and 5 and 6 are ignored.
        if (pos > 0 && pos < lessonsAdapter.getItemCount() - 2) {

            showRewardedVideo();

        } else if (pos == 0) {

            openLesson();

        }

    }

    @Override
    public void onBackPressed() {

        // Back closes the review overlay first, and leaves the activity only when the overlay is
        // hidden.
        if (reviewDialog.getVisibility() == View.VISIBLE) {

            reviewDialog.setVisibility(View.GONE);

        } else {

            super.onBackPressed();
        }
    }


    /**
     * Fallback after the rewarded video fails to load. The progress dialog stays up until the
     * interstitial loads or fails, and the lesson opens when the ad closes or fails, so this path
     * never requires a reward.
     */
    private void loadInterAd() {

        progressDialog.show();

        interstitialAd = new InterstitialAd(LessonsActivity.this);

        interstitialAd.setAdUnitId(getString(R.string.ad_inter_unid));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");

                progressDialog.dismiss();

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                progressDialog.dismiss();

                openLesson();
            }

            @Override
            public void onAdOpened() {
            }


            @Override
            public void onAdClosed() {

                openLesson();
            }

            @Override
            public void onAdLeftApplication() {
            }

        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);

    }


    /**
     * Only starts loading; onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad continues the
     * flow and dismisses the dialog.
     */
    private void showRewardedVideo() {

        progressDialog.show();

        rewardedVideoAd.loadAd(getString(R.string.ad_reward_vedio), new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdLoaded() {

        progressDialog.dismiss();

        rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Closing the video without earning the reward leaves the user on the list with nothing
        // opened.
        if (rewarded) {

            openLesson();
        }

    }

    /**
     * Shared end of every path that opens a lesson: it starts the lessonIntent stored at click
     * time and then resets rewarded.
     */
    private void openLesson() {

        progressDialog.dismiss();

        startActivity(lessonIntent);

        rewarded = false;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

        // Hands over to the interstitial path, which shows its own progress dialog again.
        progressDialog.dismiss();

        loadInterAd();

    }

    @Override
    public void onRewardedVideoCompleted() {

    }


}
