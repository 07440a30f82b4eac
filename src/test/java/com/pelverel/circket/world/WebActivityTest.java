/*
 * Robolectric tests for WebActivity. Each one starts the screen the way a tap in AllRecipes would,
 * then inspects the WebView, the title text, the window flags, shared preferences and the "Ads"
 * log lines written by the ad stubs. Helpers send full Back presses and count exact log messages.
 * The Back test checks a counter kept in default shared preferences across presses and the
 * interstitial shows it triggers.
 */
package com.pelverel.circket.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Sets both AllRecipes.pos and the "valueForWeb" extra, as a real tap does. It then idles the
     * main looper so posted work, such as the interstitial stub's loaded callback, has run before
     * anything is asserted.
     */
    private WebActivity open(int pos) {
        AllRecipes.pos = pos;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("valueForWeb", pos);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String loadedUrl(WebActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private String title(WebActivity activity) {
        return ((TextView) activity.findViewById(R.id.catagory_text)).getText().toString();
    }

    /**
     * Counts log lines under the "Ads" tag whose message matches exactly. The stubs write "banner
     * loadAd", "interstitial loadAd <unit>" and "interstitial show <unit>", so a count shows how
     * often each call was made.
     */
    private int adLogs(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sends a down event followed by an up event, like a real key press.
     */
    private void pressBack(WebActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensTheLeagueFullScreen() {
        WebActivity activity = open(4);
        assertEquals("IPL", title(activity));
        assertEquals("http://www.iplt20.com/", loadedUrl(activity));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void positionOutsideTheLeaguesShowsAndLoadsNothing() {
        // Rows run from 0 to 5, so 6 is one past the last league; the test expects an empty title
        // and no URL loaded.
        WebActivity activity = open(6);
        assertEquals("", title(activity));
        assertNull(loadedUrl(activity));
    }

    @Test
    public void openingLoadsTheBannerAndShowsTheInterstitial() {
        open(0);
        assertEquals(1, adLogs("banner loadAd"));
        assertEquals(1, adLogs("interstitial loadAd interstitial-unit"));
        assertEquals(1, adLogs("interstitial show interstitial-unit"));
    }

    @Test
    public void linksStayInTheWebViewAndBackWalksThem() {
        WebActivity activity = open(1);
        WebView webView = activity.findViewById(R.id.webView);
        // The installed client must claim the link and load it in the same WebView, which is what
        // WebClient_Class does.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.bigbash.com.au/news"));
        assertEquals("http://www.bigbash.com.au/news", loadedUrl(activity));

        // Two history entries make the first Back a goBack that keeps the screen open; the second
        // Back is expected to finish the activity.
        shadowOf(webView).pushEntryToHistory("http://www.bigbash.com.au/");
        shadowOf(webView).pushEntryToHistory("http://www.bigbash.com.au/news");
        pressBack(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backThatClosesTheScreenMovesTheInterstitialCounter() {
        WebActivity activity = open(2);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each Back that closes the screen is expected to raise "Interstirial Condition" by one,
        // from 1 up to 4, with no show beyond the one from opening.
        for (int expected = 1; expected <= 4; expected++) {
            pressBack(activity);
            assertEquals(expected, preferences.getInt("Interstirial Condition", 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adLogs("interstitial show interstitial-unit"));

        // On the fifth press the counter is expected to wrap to 1, and a second interstitial show
        // is logged.
        pressBack(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, preferences.getInt("Interstirial Condition", 0));
        assertEquals(2, adLogs("interstitial show interstitial-unit"));

        // commit writes synchronously, so the preset value 5 is in place before the next press
        // reads it.
        preferences.edit().putInt("Interstirial Condition", 5).commit();
        pressBack(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // With the counter preset to 5, a press is expected to leave it at 5 and show no
        // interstitial.
        assertEquals(5, preferences.getInt("Interstirial Condition", 0));
        assertEquals(2, adLogs("interstitial show interstitial-unit"));
    }

    @Test
    public void shareSavesTheWindowAndSendsIt() {
        WebActivity activity = open(3);
        // The option button opens a dialog, and its button triggers the share.
        activity.findViewById(R.id.option_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();

        // The share is expected to write the window image to meed.png in external storage and send
        // that file's Uri with an image MIME type.
        File file = new File(Environment.getExternalStorageDirectory(), "meed.png");
        assertTrue(file.length() > 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
