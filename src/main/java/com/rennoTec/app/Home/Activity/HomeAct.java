/*
 * Runs the master feed request from onCreate. NetworkCall asks getAPIB for the request and then
 * calls SuccessCallBack or ErrorCallBack on the main thread. SuccessCallBack parses the reply's
 * data object once, saves it through SharedPreference and then binds its suggested tests to the
 * list.
 */
package com.rennoTec.app.Home.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rennoTec.app.Home.Adapter.SuggestedTestAdapter;
import com.rennoTec.app.Home.Model.MasterFeedsHitResponse;
import com.rennoTec.app.R;
import com.rennoTec.app.Utils.CustomViews.VerticalSpaceItemDecoration;
import com.rennoTec.app.Utils.Network.NetworkCall;
import com.rennoTec.app.Utils.SharedPreference;
import com.rennoTec.app.Utils.retrofit.APIInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fetches the master feed for the logged-in user, stores it for the other screens and lists its
 * suggested tests.
 */
public class HomeAct extends AppCompatActivity implements NetworkCall.MyNetworkCallBack {
    RecyclerView rl1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
        ((TextView) findViewById(R.id.title)).setText("Home");
        findViewById(R.id.ibt_toolbar_back).setVisibility(View.GONE);
        rl1 = findViewById(R.id.rl1);
        rl1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rl1.addItemDecoration(new VerticalSpaceItemDecoration(20));

        // The true flag shows a progress dialog until the reply or failure arrives.
        new NetworkCall(this, this).NetworkAPICall(APIInterface.MASTER_HIT, true);
    }

    @Override
    public Call<String> getAPIB(String apiType, APIInterface apiInterface) {
        // Depends on LoginAct having stored a User first; its id goes out as the user_id form
        // field.
        return apiInterface.getMasterHit(SharedPreference.getInstance().getLoggedInUser().getId());
    }

    @Override
    public void SuccessCallBack(JSONObject jsonstring, String apiType) throws JSONException {
        // optString turns a JSON boolean true into "true" as well, and a missing status gives an
        // empty string, which falls to the error branch.
        if (jsonstring.optString("status").equals("true")) {
            // getJSONObject throws JSONException when data is missing or not an object, and
            // NetworkCall turns that into ErrorCallBack.
            MasterFeedsHitResponse masterFeedsHitResponse = new Gson().fromJson(jsonstring.getJSONObject("data").toString(), MasterFeedsHitResponse.class);
            // Saved before the adapter is set, so other screens can read the same feed back
            // through getMasterHitResponse.
            SharedPreference.getInstance().setMasterHitResponse(masterFeedsHitResponse);
            rl1.setAdapter(new SuggestedTestAdapter(this, masterFeedsHitResponse.getSuggested_test()));
        } else {
            // A failed status uses the same toast as network errors and shows the server's
            // message.
            ErrorCallBack(jsonstring.optString("message"), apiType);
        }
    }

    @Override
    public void ErrorCallBack(String err, String apiType) {
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();
    }
}
