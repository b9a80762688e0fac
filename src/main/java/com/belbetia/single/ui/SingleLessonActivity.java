/*
 * Shows one lesson's steps in a horizontal RecyclerView, building the step list from the intent's
 * count and id extras and loading an orientation-specific background image through Picasso. The
 * seek bar and the recycler drive each other. Scrolling writes a 0–100 percentage to the bar, and
 * dragging the bar scrolls to a step index scaled from that percentage. The scrollingWithSeekbar
 * flag is set only while the user touches the bar, and it stops the scroll listener from
 * overwriting the bar mid-drag. The left and right arrows scroll one item past the visible edge,
 * and they switch to disabled images when the first or last item is fully shown.
 */
package com.belbetia.single.ui;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.belbetia.single.Global;
import com.belbetia.single.R;
import com.belbetia.single.adapter.StepsAdapter;
import com.belbetia.single.entity.Step;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.LinkedList;

public class SingleLessonActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private StepsAdapter stepsAdapter;
    private LinkedList<Step> steps = new LinkedList<>();
    private SeekBar seekBar;
    /**
     * True between touch start and touch stop on the seek bar, and read by the scroll listener.
     */
    private boolean scrollingWithSeekbar = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_lesson);

        final ConstraintLayout mainContainer = findViewById(R.id.mainContainer);
        // The landscape or portrait image is chosen once, from the orientation at creation time.
        Picasso.with(this)
                .load(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                        R.drawable.bg_3_horizontal : R.drawable.bg_3)
                .into(new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        mainContainer.setBackground(new BitmapDrawable(getApplicationContext().getResources(), bitmap));
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        Log.d("TAG", "FAILED");
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Log.d("TAG", "Prepare Load");
                    }
                });

        // Both extras default to 0 when absent, and a count of 0 still yields one step below.
        final int stepsCount = getIntent().getIntExtra(Global.EXTRA_STEPS, 0);
        int lessonId = getIntent().getIntExtra(Global.EXTRA_ID, 0);

        Log.v("Lesson Opened", "id = " + lessonId);

        // The bound is inclusive, so steps are numbered 0 to stepsCount and stepsCount is the last
        // index; a count of 3 gives four items.
        for(int i = 0; i <= stepsCount; i++) {
            steps.add(new Step(lessonId, i));
        }

        final ImageButton rightBtn = findViewById(R.id.right);
        final ImageButton leftBtn = findViewById(R.id.left);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Keeps as many off-screen item views as there are steps, so scrolling back does not
        // rebind them.
        recyclerView.setItemViewCacheSize(steps.size());
        recyclerView.setDrawingCacheEnabled(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        stepsAdapter = new StepsAdapter(this, steps);
        recyclerView.setAdapter(stepsAdapter);

        seekBar = findViewById(R.id.seekBar);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(!scrollingWithSeekbar) {
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    int extent = recyclerView.computeHorizontalScrollExtent();
                    int range = recyclerView.computeHorizontalScrollRange();
                    // Scroll position as a share of the scrollable distance: range 4000, extent
                    // 1000 and offset 1500 give 100 * 1500 / 3000 = 50. When everything fits,
                    // range equals extent and the guard yields 0 instead of dividing by zero.
                    int percentage = (range - extent) != 0 ? (100 * offset / (range - extent)) : 0;

                    seekBar.setProgress(percentage);
                }

                // The arrows are judged by fully visible items, so a partly shown edge item keeps
                // its arrow enabled.
                boolean hasReachedLastStep = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == stepsAdapter.getItemCount() - 1;
                boolean hasReachedFirstStep = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
                leftBtn.setImageDrawable(hasReachedFirstStep ?
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_left_disabled) :
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_left_bg));
                rightBtn.setImageDrawable(hasReachedLastStep ?
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_right_disabled) :
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_right_bg));
            }
        });

        seekBar.setMax(100);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags scroll, so setProgress from the scroll listener does not loop
                // back here. Progress maps to a step index by integer division: stepsCount 10 and
                // progress 55 give 5, and progress 100 gives 10, the last item.
                if(fromUser) {
                    if(progress <= 0) progress++;
                    int position = progress * stepsCount / 100;
                    Log.v("Scroll", "position = " + position);
                    recyclerView.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Suppresses the scroll listener's setProgress calls so the bar follows the
                // finger, not the scroll animation.
                scrollingWithSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scrollingWithSeekbar = false;
            }
        });

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Targets the item just before the first visible one; any exception from the
                    // scroll call is printed and the tap does nothing else.
                    recyclerView.smoothScrollToPosition(((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition() - 1);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Targets the item just after the last visible one, with the same
                    // catch-and-print handling.
                    recyclerView.smoothScrollToPosition(((LinearLayoutManager)layoutManager).findLastVisibleItemPosition() + 1);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
