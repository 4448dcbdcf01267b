/*
 * Shows the list of test types from the cached master feed response, carrying forward the
 * clickposition and choosesubject values it was started with. onCreate reads both extras first,
 * then inflates the layout, binds the title, list and back button, loads the cached response and
 * calls setAdapter. setAdapter builds a TestTypeAdapter from the test type list plus both extras,
 * so the adapter gets them exactly as this screen received them.
 */
package com.rennoTec.app.Home.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoTec.app.Home.Model.MasterFeedsHitResponse;
import com.rennoTec.app.Home.Model.Test_type_list;
import com.rennoTec.app.Login.Model.User;
import com.rennoTec.app.R;
import com.rennoTec.app.TestVideoCommon.Adapter.TestTypeAdapter;
import com.rennoTec.app.Utils.CustomViews.VerticalSpaceItemDecoration;
import com.rennoTec.app.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class TesttypeAct extends AppCompatActivity {
    TextView title;
    String clickposition,choosesubject;
    ImageView ibt_toolbar_back;
    private MasterFeedsHitResponse masterFeedsHitResponse;
    private User user;
    private TestTypeAdapter testTypeAdapter;
    Activity activity;
    List<Test_type_list>test_type_lists;
    private RecyclerView rl1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null)
        {
            Intent intent = getIntent();
            // Both extras are read as Strings and stay null when the starter left them out. They
            // reach TestTypeAdapter unchanged.
            clickposition = intent.getStringExtra("clickposition");
            choosesubject = intent.getStringExtra("choosesubject");
        }

        // The extras need no views, so reading them before this call works; every findViewById
        // below must stay after it or it would return null.
        setContentView(R.layout.test_type_recycler);
        title = findViewById(R.id.title);
        test_type_lists = new ArrayList<>();
        rl1 = findViewById(R.id.rl1);
        ibt_toolbar_back = findViewById(R.id.ibt_toolbar_back);


        // Back only finishes this activity, returning to whichever screen started it.
        ibt_toolbar_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        title.setText("TestType");

        user = SharedPreference.getInstance().getLoggedInUser();
        masterFeedsHitResponse = SharedPreference.getInstance().getMasterHitResponse();
        // The cached response's list replaces the empty ArrayList made above, so that empty list
        // never reaches the adapter.
        test_type_lists = masterFeedsHitResponse.getTest_type_list();

        setAdapter();
    }

    private void setAdapter() {

        // Both strings go to TestTypeAdapter as received, null included, alongside the cached
        // list.
        testTypeAdapter = new TestTypeAdapter(TesttypeAct.this, test_type_lists, clickposition, choosesubject);
        rl1.setAdapter(testTypeAdapter);
        rl1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // The same gap of 20 as the subject list screen; setAdapter runs once per onCreate, so
        // only one decoration is added to the list.
        int spacingInPixels = 20;
        rl1.addItemDecoration(new VerticalSpaceItemDecoration(spacingInPixels));
    }
}
