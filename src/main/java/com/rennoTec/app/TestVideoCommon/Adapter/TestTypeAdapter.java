/*
 * Shows a numbered list of test types, where tapping a row opens a detail screen for one suggested
 * test. The adapter is built with the activity, the type list, a click position string and a
 * subject id. Binding fills a row and reloads the suggested tests from the stored master feed
 * response. A tap parses the click position to pick a suggested test, then sends that test's
 * fields and the tapped row's type id to SuggestedVideoActivity.
 */
package com.rennoTec.app.TestVideoCommon.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoTec.app.Home.Model.MasterFeedsHitResponse;
import com.rennoTec.app.Home.Model.Suggested_test;
import com.rennoTec.app.Home.Model.Test_type_list;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.SuggestedVideoActivity;
import com.rennoTec.app.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class TestTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Test_type_list> test_type_lists;
    Activity activity;
    List<Suggested_test> suggested_tests;
    MasterFeedsHitResponse masterFeedsHitResponse;
    /**
     * clickposition is parsed as an int index into the suggested test list, and choosesubject is
     * forwarded unchanged as the subject_id extra.
     */
    String clickposition,choosesubject;

    public TestTypeAdapter(Activity activity, List<Test_type_list> test_type_lists,String clickposition,String choosesubject) {
        this.test_type_lists = test_type_lists;
        this.activity = activity;
        this.choosesubject = choosesubject;
        this.clickposition= clickposition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflating with a null parent means the row root's XML layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.testtypelay, null);

        return new TestTypeVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((TestTypeVH) holder).setData(test_type_lists, i);
        // Each bind reloads the shared suggested_tests field from the response held by
        // SharedPreference, and every row's click handler reads this field when tapped.
        suggested_tests=new ArrayList<>();
        masterFeedsHitResponse = SharedPreference.getInstance().getMasterHitResponse();
        suggested_tests=masterFeedsHitResponse.getSuggested_test();

    }

    @Override
    public int getItemCount() {
        // The row count follows only the test type list; the suggested tests supply click data,
        // not rows.
        return test_type_lists.size();
    }


    public class TestTypeVH extends RecyclerView.ViewHolder {
        TextView nameTV;
        RelativeLayout subjectlistlayout;
        TextView circularET;

        public TestTypeVH(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.study_item_logoIV);
            subjectlistlayout= itemView.findViewById(R.id.subjectlistlayout);
            circularET=itemView.findViewById(R.id.circularET);

        }

        private void setData(List<Test_type_list> listPojos, int position) {
            // The row badge is 1-based, so position 0 shows "1".
            circularET.setText(String.valueOf(position + 1));
            subjectlistlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SuggestedVideoActivity.class);
                   // Every extra except subject_id and test_type comes from the suggested test at
                   // clickposition, not at the row, so "2" sends the third suggested test for
                   // every row. Integer.parseInt throws NumberFormatException on non-numeric text.
                   intent.putExtra("id",suggested_tests.get(Integer.parseInt(clickposition)).getId());
                    intent.putExtra("title",suggested_tests.get(Integer.parseInt(clickposition)).getTitle());
                    intent.putExtra("type","test");
                    intent.putExtra("position",Integer.parseInt(clickposition));
                    intent.putExtra("course_sp",suggested_tests.get(Integer.parseInt(clickposition)).getCourse_sp());
                    intent.putExtra("course_mrp",suggested_tests.get(Integer.parseInt(clickposition)).getMrp());
                    intent.putExtra("image_url",suggested_tests.get(Integer.parseInt(clickposition)).getDesc_header_image());
                    intent.putExtra("by_txt",suggested_tests.get(Integer.parseInt(clickposition)).getCourse_attribute());
                    intent.putExtra("total_courses",suggested_tests.get(Integer.parseInt(clickposition)).getDescription());
                    intent.putExtra("purchase",suggested_tests.get(Integer.parseInt(clickposition)).getIs_purchased());
                    intent.putExtra("subject_id",choosesubject);
                    // test_type is the only extra that depends on the tapped row.
                    intent.putExtra("test_type",test_type_lists.get(position).getId());
                    activity.startActivity(intent);

                }
            });
            nameTV.setText( listPojos.get(position).getName());
        }
    }
}
