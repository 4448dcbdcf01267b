/*
 * Shows subjects as numbered tiles with an image and opens TesttypeAct for a tapped subject. The
 * clickposition string given to the constructor goes unchanged into every intent, together with
 * the tapped subject's id as choosesubject.
 */
package com.rennoTec.app.TestVideoCommon.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennoTec.app.Home.Activity.TesttypeAct;
import com.rennoTec.app.Home.Model.Subject_list;
import com.rennoTec.app.R;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Subject_list>  subject_lists;
    Activity activity;
    /**
     * Passed through untouched to each TesttypeAct intent; this adapter never parses it.
     */
    String clickposition;

    public SubjectListAdapter(Activity activity, List<Subject_list> subject_lists,String clickposition) {
        this.subject_lists = subject_lists;
        this.activity = activity;
        this.clickposition = clickposition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // With a null parent, the row layout's own layout_ parameters are not applied against the
        // RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.subject_adapter, null);

        return new SubjectVH(view);
    }

    /**
     * Every holder comes from onCreateViewHolder as a SubjectVH, so the cast in this bind step
     * holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((SubjectVH) holder).setData(subject_lists, i);
    }

    @Override
    public int getItemCount() {
        return subject_lists.size();
    }


    public class SubjectVH extends RecyclerView.ViewHolder {
        ImageView study_item_logoIV;
        RelativeLayout subjectlistlayout;
        TextView circularET;

        public SubjectVH(View itemView) {
            super(itemView);
            study_item_logoIV = itemView.findViewById(R.id.study_item_logoIV);
            subjectlistlayout= itemView.findViewById(R.id.subjectlistlayout);
            circularET=itemView.findViewById(R.id.circularET);

        }

        /**
         * Runs on each bind, so a recycled holder gets a new listener for its new row.
         */
        private void setData(List<Subject_list> listPojos, int position) {
            // Numbers are one-based: position 0 shows "1" and position 4 shows "5".
            circularET.setText(String.valueOf(position + 1));

            subjectlistlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TesttypeAct.class);
                    intent.putExtra("clickposition",clickposition);
                    // The listener reads the adapter's subject_lists, not listPojos, at the
                    // position captured when the row was bound. From onBindViewHolder both are the
                    // same list.
                    intent.putExtra("choosesubject",subject_lists.get(position).getId());
                    activity.startActivity(intent);
                }
            });
            // The same placeholder is shown while loading and when loading fails.
            Glide.with(activity).load(listPojos.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.full_width_placeholder).error(R.drawable.full_width_placeholder)).into(study_item_logoIV);
        }
    }
}
