/*
 * Shows one web page in a WebView, chosen by the integer "type" intent extra: a fixed address for
 * types 0 to 3, or for type 9 the "url" extra. initView reads the extra, configures the WebView
 * and registers DecoObject as the page's "decoObject" bridge. It then picks the address and header
 * visibility, installs the clients and loads the page. Page script calls back into goback,
 * signupid, signhref and linkhrefurl, and the last two open a new type-9 instance of this same
 * activity, so pages stack. While a page loads, the progress overlay is shown and the WebView
 * hidden, and onPageFinished reverses both.
 */
package com.example.ldb.utils.webview;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ldb.R;
import com.githang.statusbar.StatusBarCompat;

public class HomeWebActivity extends AppCompatActivity {

    private static final String TAG = "HomeWebActivity";
    @BindView(R.id.iv_home_web_back)
    ImageView ivHomeWebBack;
    @BindView(R.id.tv_home_web_title)
    TextView tvHomeWebTitle;
    @BindView(R.id.iv_home_web_share)
    ImageView ivHomeWebShare;
    private WebView wvHomeWeb;
    /**
     * Holds -1 when the extra is absent; any value other than 0 to 3 or 9 matches no case in
     * initView, so url stays null.
     */
    private int type;
    private String url;
    @BindView(R.id.rl_home_web)
    RelativeLayout rlHomeWeb;
    @BindView(R.id.rl_home_web_progress)
    RelativeLayout rlHomeWebProgress;
    /**
     * Incremented once for each navigation routed through shouldOverrideUrlLoading.
     */
    private int count = 0;
    private WebSettings wSet;
    private String urlSearch = "";
    private boolean isInRegister = false;
    private String lastUrl = "";
    private String currentUrl = "";
    private boolean isFirst = true;
    private WebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_web);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Resources getResources() {
        // When the system font scale differs from 1, the shared Resources are reset to a default
        // Configuration, font scale 1, before being returned, so text ignores the user's font-size
        // setting. onCreate's status bar colour lookup already goes through this override.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initView() {
        wvHomeWeb = findViewById(R.id.wv_home_web);
        type = getIntent().getIntExtra("type", -1);
        wSet = wvHomeWeb.getSettings();
        // Passing true also drops the disk cache, which all WebViews of the app share, so each
        // page is fetched afresh.
        wvHomeWeb.clearCache(true);
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setLoadsImagesAutomatically(true);
        wSet.setLoadsImagesAutomatically(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setMediaPlaybackRequiresUserGesture(false);
        wSet.setGeolocationEnabled(true);
        wSet.setDomStorageEnabled(true);
        // Page script reaches DecoObject under the global name decoObject, for example
        // decoObject.linkhrefurl(u). Those calls arrive on a WebView background thread, not the UI
        // thread.
        wvHomeWeb.addJavascriptInterface(new DecoObject(this), "decoObject");
        wvHomeWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // the user decides for this page, and nothing is kept for later visits
                new AlertDialog.Builder(HomeWebActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // Types 0 and 1 hide the whole header bar. Types 2 and 3 keep only the back arrow. Type 9
        // keeps the full header and takes its address from the intent.
        switch (type) {
            case 0:
                rlHomeWeb.setVisibility(View.GONE);
                url = "http://www.showcase.example/26925/";
                break;
            case 1:
                rlHomeWeb.setVisibility(View.GONE);
                url = "https://www.showcase.example/25422/";
                break;
            case 2:
                tvHomeWebTitle.setVisibility(View.GONE);
                ivHomeWebShare.setVisibility(View.GONE);
                url = "http://203.0.113.10:9162/";
                break;
            case 3:
                tvHomeWebTitle.setVisibility(View.GONE);
                ivHomeWebShare.setVisibility(View.GONE);
                url = "http://203.0.113.10:9161/";
                break;
            case 9:
                url = getIntent().getStringExtra("url");
                break;
        }

        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String urlNow) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlHomeWebProgress.setVisibility(View.VISIBLE);
                        view.loadUrl(urlNow);
                        count++;
                    }
                });
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels that load instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                rlHomeWebProgress.setVisibility(View.GONE);
                wvHomeWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hides the WebView from the start of each load until onPageFinished shows it
                // again.
                wvHomeWeb.setVisibility(View.GONE);
            }
        };

        // The client is installed before the first loadUrl, so the first page also goes through
        // onPageStarted and onPageFinished.
        wvHomeWeb.setWebViewClient(webViewClient);

        /**加载网页*/
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay is shown before the first load; onPageFinished is what hides it.
                rlHomeWebProgress.setVisibility(View.VISIBLE);
                wvHomeWeb.loadUrl(url);
            }
        });
    }

    @OnClick({R.id.iv_home_web_back, R.id.iv_home_web_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_web_back:
                goback();
                break;
            case R.id.iv_home_web_share:
                switch (type) {
                    case 9:
                        shareApplet();
                        break;
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after the activity's own teardown.
        wvHomeWeb.destroy();
    }

    public void goback() {
        // Closes the whole activity rather than stepping back in WebView history. The call is
        // posted to the UI thread because DecoObject invokes it from the bridge thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    public void consultation() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goback();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void signupid() {
        shareApplet();
    }

    public  void GoLike(){
    }

    /**
     * Overwrites this instance's url field, then opens a new type-9 instance of this activity with
     * that fixed address.
     */
    public void signhref() {
        Log.e(TAG, "devlog::::::");
        url = "https://tk.exam-portal.example/m/zk/registrSystem.html";
        startActivity(new Intent(this, HomeWebActivity.class)
                .putExtra("url",url)
                .putExtra("type",9));

    }
    /**
     * The parameter shadows the url field, which stays unchanged. The page-supplied address goes
     * as-is to a new type-9 instance.
     */
    public void linkhrefurl(String url) {
        startActivity(new Intent(this, HomeWebActivity.class)
                .putExtra("url",url)
                .putExtra("type",9));
    }




    private void shareApplet(){
    }


}
