package com.rennoTec.app.Utils.CustomViews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennoTec.app.R;
import com.rennoTec.app.Utils.retrofit.APIInterface;

/**
 * Shows the quiz page of the quiz_status test from the server, in the language given as "id".
 */
public class QuizWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getString(R.string.base_url) + APIInterface.QUIZ + "?id=" + getIntent().getStringExtra("quiz_status")
                + "&lang=" + getIntent().getIntExtra("id", 0));
    }
}
