/*
 * Fills its header from the string extras of the launching intent, then puts an ExamPrepLayer1 for
 * the same id and type into the container. The first layer is added without a back-stack entry, so
 * Back from it leaves the activity. replaceFragment with true lets deeper layers be popped one at
 * a time, and the toolbar back button takes the same onBackPressed path.
 */
package com.rennoTec.app.TestVideoCommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.Fragment.ExamPrepLayer1;

/**
 * The course screen: a header from the extras it is sent, and below it the course's tests or
 * videos in ExamPrepLayer1, whose rows may put further layers on the back stack.
 */
public class SuggestedVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggested_video);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.byTV)).setText(intent.getStringExtra("by_txt"));
        ((TextView) findViewById(R.id.totalCoursesTV)).setText(intent.getStringExtra("total_courses"));
        // The same placeholder is shown while loading and on error.
        Glide.with(this).load(intent.getStringExtra("image_url")).apply(new RequestOptions()
                .placeholder(R.drawable.full_width_placeholder)
                .error(R.drawable.full_width_placeholder)).into((ImageView) findViewById(R.id.headerIV));

        findViewById(R.id.ibt_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Skipped on recreation, because the FragmentManager restores the fragment already in the
        // container, and adding it again would swap in a fresh one that has lost its state.
        if (savedInstanceState == null) {
            // SuggestedTestAdapter sends no subject_id or test_type extras, so from there both
            // arrive null and the tests list is not narrowed.
            replaceFragment(ExamPrepLayer1.getInstance(intent.getStringExtra("id"), intent.getStringExtra("type"),
                    intent.getStringExtra("subject_id"), intent.getStringExtra("test_type")), false);
        }
    }

    /**
     * Each call replaces whatever fragment is in the container. With addToBackStack true, Back
     * brings the previous fragment back.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
