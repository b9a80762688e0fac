/*
 * Shows a lesson's drawing steps as a list of images, one item per Step. Each image is loaded with
 * Picasso from the asset URL that the Step built at construction. The item count follows the size
 * of the list passed in.
 */
package com.belbetia.single.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbetia.single.R;
import com.belbetia.single.entity.Step;
import com.belbetia.single.ui.StepViewHolder;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;

public class StepsAdapter extends RecyclerView.Adapter<StepViewHolder> {

    private final String LOG_TAG = getClass().getSimpleName();
    private LinkedList<Step> steps;
    private Context context;

    public StepsAdapter(Context context, LinkedList<Step> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_step, parent, false);

        return new StepViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        Log.v(LOG_TAG, steps.get(position).getAssetPath());

        Picasso.with(context).load(steps.get(position).getAssetPath()).into(holder.getStepImageView());
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

}
