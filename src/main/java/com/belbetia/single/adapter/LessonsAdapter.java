/*
 * Binds the lesson list of LessonsActivity into one shared card layout that plays three roles: a
 * regular lesson, the trailing "download all" card, or the trailing rating card, told apart by the
 * Lesson name. Each bind shows one of the holder's three backgrounds, hides the other two, and
 * wires a click handler. Lesson taps build an Intent for SingleLessonActivity and hand it, with
 * the position, to the OnItemClickListener, which decides what happens next. The shared
 * reviewDialog view works as a modal flag: while it is visible, lesson taps launch nothing and the
 * download card opens no link.
 */
package com.belbetia.single.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belbetia.single.Global;
import com.belbetia.single.R;
import com.belbetia.single.entity.Lesson;
import com.belbetia.single.ui.LessonViewHolder;
import com.belbetia.single.ui.SingleLessonActivity;
import com.belbetia.single.utils.HttpUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.LinkedList;

public class LessonsAdapter extends RecyclerView.Adapter<LessonViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();
    private Activity activity;
    /**
     * This is the same list instance the activity fills and sorts, so changes appear here after
     * notifyDataSetChanged.
     */
    private LinkedList<Lesson> lessons;
    private RelativeLayout reviewDialog;

    public LessonsAdapter(Activity activity, LinkedList<Lesson> lessons, RelativeLayout reviewDialog) {

        this.activity = activity;

        this.lessons = lessons;

        this.reviewDialog = reviewDialog;

    }

    /**
     * Receives taps on lesson and download cards; lessonIntent is null for the download card.
     */
    public interface OnItemClickListener {

        void onItemClicked(View view, int pos, Intent lessonIntent);

    }

    /**
     * Must be set before any lesson or download card is tapped, because the click handlers call it
     * without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);

        return new LessonViewHolder(v, activity);
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, final int position) {

        final Lesson lesson = lessons.get(position);

        // "download all" or rating item
        if (lesson.getName().equals(Global.DONWLOAD_ALL_LESSONS_RECYCLERVIEW_ITEM)) {

            // Holders are recycled across roles, so every branch must set the visibility of all
            // three backgrounds explicitly.
            holder.getBackgroundLesson().setVisibility(View.GONE);
            holder.getBackgroundReview().setVisibility(View.GONE);

            holder.getBackgroundAll().setVisibility(View.VISIBLE);

            holder.getBackgroundAll().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (reviewDialog.getVisibility() == View.GONE) {

                        HttpUtils.openAllLessonsLink(activity);
                    }

                    // This is reported even while the review dialog is open, and it carries no
                    // intent; the activity acts only on lesson positions.
                    onItemClickListener.onItemClicked(view, position, null);
                }
            });


        } else if (lesson.getName().equals(Global.REVIEW_RECYCLERVIEW_ITEM)) {

            holder.getBackgroundAll().setVisibility(View.GONE);

            holder.getBackgroundLesson().setVisibility(View.GONE);

            holder.getBackgroundReview().setVisibility(View.VISIBLE);

            holder.getBackgroundReview().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    reviewDialog.setVisibility(View.VISIBLE);

                }
            });

        }
        // regular lesson item
        else {

            holder.getBackgroundLesson().setVisibility(View.VISIBLE);

            holder.getBackgroundAll().setVisibility(View.GONE);

            holder.getBackgroundReview().setVisibility(View.GONE);

            holder.getLessonNameTxtView().setVisibility(View.VISIBLE);

            final int lessonId = lesson.getId();


            String lessonIdStr = lessonId < 10 ? "0" + lessonId : lessonId + "";

            String iconPath = "file:///android_asset/lesson" + lessonIdStr + File.separator + Global.ICON_PNG;

            holder.getLessonNameTxtView().setText(lesson.getName());

            Picasso.with(activity).load(iconPath).into(holder.getLessonIcon());


            holder.getBackgroundLesson().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are swallowed while the review dialog is showing.
                    if (reviewDialog.getVisibility() == View.GONE) {

                        Intent lessonIntent = new Intent(activity, SingleLessonActivity.class);

                        // pass lesson name, id and steps count
                        lessonIntent.putExtra(Global.EXTRA_NAME, lesson.getName());

                        Log.v(LOG_TAG, "lesson passed id =  " + lessonId);

                        lessonIntent.putExtra(Global.EXTRA_ID, lessonId);
                        // Passes the lesson's step count, so the receiving screen knows how many
                        // step images to build.
                        lessonIntent.putExtra(Global.EXTRA_STEPS, lesson.getSteps());

                        onItemClickListener.onItemClicked(view, position, lessonIntent);
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

}
