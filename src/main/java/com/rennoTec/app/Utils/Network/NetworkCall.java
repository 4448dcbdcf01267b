/*
 * Serves activities and fragments through MyNetworkCallBack. NetworkAPICall optionally shows a
 * progress dialog, builds a Retrofit service for base_url, asks the callback for the Call matching
 * apiType and enqueues it. Both outcomes dismiss the dialog first and then call back with the same
 * apiType, which lets one callback tell its requests apart.
 */
package com.rennoTec.app.Utils.Network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.rennoTec.app.R;
import com.rennoTec.app.Utils.retrofit.APIInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Runs the call that the callback builds for an apiType and hands the reply back on the main
 * thread: a JSON object to SuccessCallBack, a failure or any other body to ErrorCallBack.
 */
public class NetworkCall {
    private MyNetworkCallBack myNetworkCallBack;
    private Activity activity;

    public NetworkCall(MyNetworkCallBack myNetworkCallBack, Activity activity) {
        this.myNetworkCallBack = myNetworkCallBack;
        this.activity = activity;
    }

    public void NetworkAPICall(final String apiType, boolean showProgress) {
        // ProgressDialog.show needs an Activity, which is why the activity is kept next to the
        // callback.
        final ProgressDialog progressDialog = showProgress ? ProgressDialog.show(activity, null, "Loading...") : null;
        // A new Retrofit instance is built for each call, and the scalars converter hands the raw
        // body back as a String.
        APIInterface apiInterface = new Retrofit.Builder()
                .baseUrl(activity.getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(APIInterface.class);

        myNetworkCallBack.getAPIB(apiType, apiInterface).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) progressDialog.dismiss();
                try {
                    // On an HTTP error status the body is null and String.valueOf makes it the
                    // text "null". That text fails JSON parsing and ends in ErrorCallBack.
                    myNetworkCallBack.SuccessCallBack(new JSONObject(String.valueOf(response.body())), apiType);
                } catch (JSONException e) {
                    // The catch also covers a JSONException thrown inside SuccessCallBack, so a
                    // malformed data field ends here too.
                    myNetworkCallBack.ErrorCallBack(e.getMessage(), apiType);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                // t.getMessage may be null, and then ErrorCallBack receives null.
                myNetworkCallBack.ErrorCallBack(t.getMessage(), apiType);
            }
        });
    }

    public interface MyNetworkCallBack {
        /**
         * Returns the request for apiType, built on the service that is passed in.
         */
        Call<String> getAPIB(String apiType, APIInterface apiInterface);

        /**
         * Receives the parsed body; any JSONException it throws is routed to ErrorCallBack.
         */
        void SuccessCallBack(JSONObject jsonstring, String apiType) throws JSONException;

        void ErrorCallBack(String err, String apiType);
    }
}
