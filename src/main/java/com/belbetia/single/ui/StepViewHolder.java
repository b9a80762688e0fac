/*
 * Holds one step item's view and looks up its image view once, at construction, so binding code
 * can reuse it.
 */
package com.belbetia.single.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belbetia.single.R;

public class StepViewHolder extends RecyclerView.ViewHolder {

    private ImageView stepImageView;

    public StepViewHolder(View itemView) {
        super(itemView);
        stepImageView = itemView.findViewById(R.id.step);
    }

    public ImageView getStepImageView() {
        return stepImageView;
    }
}
