package com.example.ldb.login;

import android.content.Intent;
import android.webkit.WebView;

import com.example.ldb.R;
import com.example.ldb.utils.webview.HomeWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeWebTest extends LoginTestBase {

    @Test
    public void linkFromAPageOpensItsUrl() {
        String page = System.getProperty("ldb.host") + "/page/index.html";
        HomeWebActivity first = start(HomeWebActivity.class, new Intent().putExtra("url", page).putExtra("type", 9));
        assertEquals(page, loadedUrl(first));

        // a link on the page goes through the JS bridge to a new page of type 9
        String link = System.getProperty("ldb.host") + "/page/link.html";
        first.linkhrefurl(link);
        Intent next = nextStarted(first);
        assertEquals(9, next.getIntExtra("type", -1));
        assertEquals(link, loadedUrl(start(HomeWebActivity.class, next)));
    }

    private static String loadedUrl(HomeWebActivity a) {
        WebView web = a.findViewById(R.id.wv_home_web);
        return shadowOf(web).getLastLoadedUrl();
    }
}
