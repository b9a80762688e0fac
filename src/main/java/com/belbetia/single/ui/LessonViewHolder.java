/*
 * Holds the views of one lesson card, so LessonsAdapter can switch between the lesson,
 * download-all and review backgrounds without repeated lookups. The constructor finds every child
 * once and applies the app fonts through FontsUtils; the getters only return those stored
 * references.
 */
package com.belbetia.single.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbetia.single.R;
import com.belbetia.single.utils.FontsUtils;

public class LessonViewHolder extends RecyclerView.ViewHolder {

    private TextView lessonNameTxtView;

    private SquareImage lessonIcon;

    private RelativeLayout backgroundLesson;

    private RelativeLayout backgroundAll;

    private RelativeLayout backgroundReview;

    private CardView lessonCard;

    private TextView adTextView;

    /**
     * The inflated layout must contain every id looked up here, since the font calls use three of
     * the results right away; context is used only to load fonts.
     */
    public LessonViewHolder(View itemView, Context context) {

        super(itemView);

        lessonNameTxtView = itemView.findViewById(R.id.lessonName);

        lessonIcon = itemView.findViewById(R.id.icon);

        backgroundLesson = itemView.findViewById(R.id.backgroundLesson);

        backgroundReview = itemView.findViewById(R.id.backgroundReview);

        backgroundAll = itemView.findViewById(R.id.backgroundAll);

        lessonCard = itemView.findViewById(R.id.cardLesson);

        adTextView = itemView.findViewById(R.id.ad);

        // Kept as a local variable because only its typeface is set; no getter exposes it.
        TextView allDownTextView = itemView.findViewById(R.id.allDown);

        lessonNameTxtView.setTypeface(FontsUtils.getFont(context,FontsUtils.BOLD));

        allDownTextView.setTypeface(FontsUtils.getFont(context,FontsUtils.BOLD));

        adTextView.setTypeface(FontsUtils.getFont(context,FontsUtils.REGULAR));

    }

    public TextView getLessonNameTxtView() {

        return lessonNameTxtView;
    }

    /**
     * Returned as ImageView, a supertype of SquareImage, so callers such as Picasso need only the
     * base type.
     */
    public ImageView getLessonIcon() {
        return lessonIcon;
    }

    public TextView getAdTextView() {
        return adTextView;
    }

    public RelativeLayout getBackgroundLesson() {
        return backgroundLesson;
    }

    public RelativeLayout getBackgroundReview() {
        return backgroundReview;
    }

    public CardView getLessonCard() {
        return lessonCard;
    }

    public RelativeLayout getBackgroundAll() {
        return backgroundAll;
    }
}
