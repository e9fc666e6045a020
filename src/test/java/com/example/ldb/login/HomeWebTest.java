package com.example.ldb.login;

import android.view.View;
import android.webkit.WebView;

import com.example.ldb.R;
import com.example.ldb.utils.webview.DecoObject;
import com.example.ldb.utils.webview.HomeWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeWebTest extends LoginTestBase {

    @Test
    public void pageFromTheLoginScreenOpensItsLinks() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_show_privacy);
        HomeWebActivity first = follow(login, HomeWebActivity.class);
        assertNotNull(loadedUrl(first));
        assertEquals(View.GONE, first.findViewById(R.id.tv_home_web_title).getVisibility());

        // a link on the page goes through the page's JS bridge to a new page of type 9
        String link = System.getProperty("ldb.host") + "/page/link.html";
        WebView web = first.findViewById(R.id.wv_home_web);
        ((DecoObject) shadowOf(web).getJavascriptInterface("decoObject")).linkhrefurl(link);
        HomeWebActivity second = follow(first, HomeWebActivity.class);
        assertEquals(9, second.getIntent().getIntExtra("type", -1));
        assertEquals(link, loadedUrl(second));
    }

    private static String loadedUrl(HomeWebActivity a) {
        WebView web = a.findViewById(R.id.wv_home_web);
        return shadowOf(web).getLastLoadedUrl();
    }
}
