/*
 * Tests the in-app web page screen opened from the login screen's privacy link. One test calls the
 * page's JavaScript bridge object directly and expects a link to open a second page of type 9 that
 * loads that URL. The other drives the WebChromeClient's geolocation prompt and records each
 * answer its callback gets. It checks that nothing is answered until a dialog button is pressed.
 * loadedUrl reads the last URL the Robolectric WebView shadow loaded.
 */
package com.example.ldb.login;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.example.ldb.R;
import com.example.ldb.utils.webview.DecoObject;
import com.example.ldb.utils.webview.HomeWebActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeWebTest extends LoginTestBase {

    @Test
    public void pageFromTheLoginScreenOpensItsLinks() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_show_privacy);
        HomeWebActivity first = follow(login, HomeWebActivity.class);
        assertNotNull(loadedUrl(first));
        // This page is shown without its title bar.
        assertEquals(View.GONE, first.findViewById(R.id.tv_home_web_title).getVisibility());

        // a link on the page goes through the page's JS bridge to a new page of type 9
        String link = System.getProperty("ldb.host") + "/page/link.html";
        WebView web = first.findViewById(R.id.wv_home_web);
        ((DecoObject) shadowOf(web).getJavascriptInterface("decoObject")).linkhrefurl(link);
        HomeWebActivity second = follow(first, HomeWebActivity.class);
        assertEquals(9, second.getIntent().getIntExtra("type", -1));
        assertEquals(link, loadedUrl(second));
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_show_privacy);
        HomeWebActivity page = follow(login, HomeWebActivity.class);
        WebChromeClient chrome = shadowOf((WebView) page.findViewById(R.id.wv_home_web)).getWebChromeClient();
        String origin = System.getProperty("ldb.host");
        List<String> answers = new ArrayList<>();
        // Each answer is stored as "allow retain", so a denial that is not remembered reads "false
        // false".
        GeolocationPermissions.Callback callback = (o, allow, retain) -> answers.add(allow + " " + retain);

        chrome.onGeolocationPermissionsShowPrompt(origin, callback);
        idle();
        // The prompt only shows a dialog; the callback stays unanswered until a button is pressed.
        assertTrue(answers.isEmpty());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        chrome.onGeolocationPermissionsShowPrompt(origin, callback);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("false false", "true false"), answers);
    }

    /**
     * Reads the URL through the Robolectric shadow, since an unit-test WebView renders nothing to
     * inspect.
     */
    private static String loadedUrl(HomeWebActivity a) {
        WebView web = a.findViewById(R.id.wv_home_web);
        return shadowOf(web).getLastLoadedUrl();
    }
}
