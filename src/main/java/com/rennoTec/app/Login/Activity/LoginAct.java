/*
 * Sends the entered email and password when the login button is tapped. On a "true" status it
 * stores the returned data object as the User and replaces itself with HomeAct. NetworkCall builds
 * the request through getAPIB, so the field values are read at tap time, not in onCreate.
 */
package com.rennoTec.app.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rennoTec.app.Home.Activity.HomeAct;
import com.rennoTec.app.Login.Model.User;
import com.rennoTec.app.R;
import com.rennoTec.app.Utils.Network.NetworkCall;
import com.rennoTec.app.Utils.SharedPreference;
import com.rennoTec.app.Utils.retrofit.APIInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The launcher: signs the user in, stores the User and opens the home screen.
 */
public class LoginAct extends AppCompatActivity implements NetworkCall.MyNetworkCallBack {
    EditText emailET, passwordET;
    private NetworkCall networkCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailET = findViewById(R.id.emailET);
        passwordET = findViewById(R.id.passwordET);
        // One NetworkCall is kept and reused for every tap.
        networkCall = new NetworkCall(this, this);

        findViewById(R.id.loginBTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts its own request with a progress dialog.
                networkCall.NetworkAPICall(APIInterface.LOGIN, true);
            }
        });
    }

    @Override
    public Call<String> getAPIB(String apiType, APIInterface apiInterface) {
        // The email is trimmed but the password is sent as typed, so surrounding spaces stay part
        // of it.
        return apiInterface.login(emailET.getText().toString().trim(), passwordET.getText().toString());
    }

    @Override
    public void SuccessCallBack(JSONObject jsonstring, String apiType) throws JSONException {
        if (jsonstring.optString("status").equals("true")) {
            // This stored User is where HomeAct and the test screens get their user_id.
            SharedPreference.getInstance().setLoggedInUser(new Gson().fromJson(jsonstring.getJSONObject("data").toString(), User.class));
            startActivity(new Intent(this, HomeAct.class));
            // finish removes the login screen, so Back from HomeAct does not return to it.
            finish();
        } else {
            ErrorCallBack(jsonstring.optString("message"), apiType);
        }
    }

    @Override
    public void ErrorCallBack(String err, String apiType) {
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();
    }
}
