/*
 * Hands the application Context to SharedPreference when the process starts, before any activity
 * reads or writes through it.
 */
package com.rennoTec.app;

import android.app.Application;

import com.rennoTec.app.Utils.SharedPreference;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreference.getInstance().init(this);
    }
}
