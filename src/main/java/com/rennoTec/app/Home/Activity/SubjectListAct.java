/*
 * Shows a vertical list of subjects taken from the master feed response cached in
 * SharedPreference, with a back button that closes the screen. onCreate reads the clickposition
 * extra, binds the views, loads the cached response and then calls setAdapter, which hands the
 * subject list and clickposition to SubjectListAdapter. Nothing is fetched here, so the list is
 * whatever the cached response held when the screen opened.
 */
package com.rennoTec.app.Home.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoTec.app.Home.Model.MasterFeedsHitResponse;
import com.rennoTec.app.Home.Model.Subject_list;
import com.rennoTec.app.Login.Model.User;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.Adapter.SubjectListAdapter;
import com.rennoTec.app.Utils.CustomViews.VerticalSpaceItemDecoration;
import com.rennoTec.app.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class SubjectListAct extends AppCompatActivity {
    private MasterFeedsHitResponse masterFeedsHitResponse;
    private User user;
    private SubjectListAdapter subjectListAdapter;
    TextView title;
    String clickposition;
    ImageView ibt_toolbar_back;
    RecyclerView rl;
    List<Subject_list> subject_lists ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);

        if (getIntent()!=null)
        {
            // Read as a String extra, so senders must put a String, which is why
            // SuggestedTestAdapter wraps the row position in String.valueOf. A missing extra
            // leaves this null.
            clickposition = getIntent().getStringExtra("clickposition");
        }

        // This empty list is overwritten by the cached response's subject list before setAdapter
        // runs, so it never reaches the adapter.
        subject_lists = new ArrayList<>();
        rl = findViewById(R.id.rl1);
        title = findViewById(R.id.title);
        ibt_toolbar_back = findViewById(R.id.ibt_toolbar_back);

        ibt_toolbar_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        title.setText("Subject");

        user = SharedPreference.getInstance().getLoggedInUser();
        masterFeedsHitResponse = SharedPreference.getInstance().getMasterHitResponse();
        // setAdapter must come after this assignment, because the adapter is built from whatever
        // subject_lists holds at the moment it is called.
        subject_lists = masterFeedsHitResponse.getSubject_list();


        setAdapter();


    }

    private void setAdapter() {

        // clickposition is passed on untouched, including as null when the extra was absent.
        subjectListAdapter = new SubjectListAdapter(SubjectListAct.this, subject_lists, clickposition);
        rl.setAdapter(subjectListAdapter);
        rl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The value 20 goes straight to VerticalSpaceItemDecoration; addItemDecoration adds a new
        // decoration on every call, and setAdapter runs only once per onCreate, so each list gets
        // one.
        int spacingInPixels = 20;
        rl.addItemDecoration(new VerticalSpaceItemDecoration(spacingInPixels));
    }

}
