package com.rennoTec.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rennoTec.app.Home.Model.MasterFeedsHitResponse;
import com.rennoTec.app.Login.Model.User;

/**
 * Keeps the logged-in user and the master feed response as Gson JSON in the app's
 * SharedPreferences. App hands it the Context with init before any screen reads it.
 */
public class SharedPreference {
    private static final SharedPreference instance = new SharedPreference();
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public static SharedPreference getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public User getLoggedInUser() {
        return gson.fromJson(preferences.getString("user", null), User.class);
    }

    public void setLoggedInUser(User user) {
        preferences.edit().putString("user", gson.toJson(user)).apply();
    }

    public MasterFeedsHitResponse getMasterHitResponse() {
        return gson.fromJson(preferences.getString("master", null), MasterFeedsHitResponse.class);
    }

    public void setMasterHitResponse(MasterFeedsHitResponse masterFeedsHitResponse) {
        preferences.edit().putString("master", gson.toJson(masterFeedsHitResponse)).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }
}
