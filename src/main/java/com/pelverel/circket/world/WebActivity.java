/*
 * Shows one web page full screen in a WebView, with its heading and URL chosen from the shared
 * AllRecipes.pos value, plus a banner ad and an interstitial ad that shows itself as soon as it
 * loads. onCreate sets up the window and both ads, then InitializeAll wires the WebView, the
 * preferences and the share button before OtherPage_toLoad picks the page. The back key first
 * steps back through the WebView's history, and leaving the screen advances a stored counter that
 * requests a new interstitial each time it wraps. The share dialog captures the window to a file
 * on external storage and sends that file through an ACTION_SEND intent.
 */
package com.pelverel.circket.world;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NewApi")
public class WebActivity extends Activity{

    WebView webView;
    private PublisherInterstitialAd interstitialAd;
    Typeface typeface;
    int pos;
    private int interstirial_condition;
    TextView catagory;
    String name;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Button option;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Called on each creation, so an interstitial is requested every time this screen opens,
        // in addition to the one requested by the back counter.
        InitAdmobInterstitial();

        InitializeAll();
    }

    private void InitializeAll()
    {

        // The default preferences persist the interstitial counter across visits to this screen,
        // and onBackPressed reads and writes it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        webView = findViewById(R.id.webView);


        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The client is set before OtherPage_toLoad calls loadUrl, so the first page load already
        // goes through it.
        webView.setWebViewClient(new WebClient_Class());

        catagory = findViewById(R.id.catagory_text);
        name = getString(R.string.app_name);

        option = findViewById(R.id.option_button);

        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                final Dialog dialog = new Dialog(WebActivity.this);
                dialog.setContentView(R.layout.dialogue2);
                dialog.setTitle("Share!");
                final Button kBtnSubmit = dialog.findViewById(R.id.button);
                kBtnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The capture runs first so the shared file exists before the share intent
                        // is started, and the share starts only when the file was written.
                        if (saveSnapshot()) {
                            startActivity(createShareIntent());
                        }
                    }
                });

                dialog.show();
            }
        });

        Intent intent = getIntent();
        // The page is chosen from this static field, not from the intent, so it must hold the
        // intended index before this activity starts.
        pos = AllRecipes.pos;


        int empty_pos = intent.getExtras().getInt("valueForWeb");



        OtherPage_toLoad();



        catagory.setTypeface(typeface);

    }

    private void OtherPage_toLoad()
    {

        // Only indexes 0 to 5 set a heading and load a page, and any other value leaves both the
        // heading and the WebView empty.
        switch (pos)
        {

            case 0 :
                catagory.setText("BPL");
                webView.loadUrl("http://www.bplt20.com/");
                break;
            case 1 :
                catagory.setText("Big Bash");
                webView.loadUrl("http://www.bigbash.com.au/");
                break;
            case 2 :
                catagory.setText("caribian super league");
                webView.loadUrl("http://www.cplt20.com/");
                break;
            case 3 :
                catagory.setText("county cricket");
                webView.loadUrl("http://www.bbc.com/sport/cricket/english-twenty20/table");
                break;
            case 4 :
                catagory.setText("IPL");
                webView.loadUrl("http://www.iplt20.com/");
                break;
            case 5 :
                catagory.setText("pakistan super league ");
                webView.loadUrl("http://psl-t20.com/");
                break;
        }



    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;
        // The key is consumed while the WebView has history. For example, after following two
        // links, two presses step back before the key reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }


        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        // Counter trace from a fresh install: exits one to four store 1, 2, 3 and 4, the fifth
        // sees 4, resets it to 1 and requests an ad, and after that every fourth exit requests
        // one. A stored value above 4 is left unchanged and never triggers an ad.
        interstirial_condition = preferences.getInt("Interstirial Condition", 0);



        if (interstirial_condition == 4) {
            interstirial_condition = 1;
            editor.putInt("Interstirial Condition", interstirial_condition);
            editor.commit();
            InitAdmobInterstitial();
        } else if (interstirial_condition < 4)
        {
            interstirial_condition++;
            editor.putInt("Interstirial Condition", interstirial_condition);
            editor.commit();
        }


        super.onBackPressed();
    }
    public void InitAdmobInterstitial()
    {

        // Each call replaces the previous ad object, so only the newest request's listener can
        // show an ad.
        this.interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing from onAdLoaded makes the ad appear as soon as loading finishes rather
                // than at a chosen moment.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

    }


    private boolean saveSnapshot() {
        //create bitmap screen capture
        Bitmap bitmap = captureSnapShots();
        // The result decides in the dialog's click handler whether the share intent is started.
        return saveBitmap(bitmap);

    }

    private boolean saveBitmap(Bitmap bitmap) {
        // The same fixed name under external storage is rebuilt in createShareIntent, so both
        // paths must stay in step.
        String loc = "/meed.png";
        String path = Environment.getExternalStorageDirectory() +loc;
        File imagePath = new File(path);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // True is returned only after the stream is flushed and closed, and any failure to
            // open or write is logged and yields false.
            return true;
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        return false;
    }
    public Bitmap captureSnapShots(){

        // The root view of the layout holding mainlayout covers the whole window, so the capture
        // includes the ad views and the WebView.
        view =  findViewById(R.id.mainlayout).getRootView();
        view.setDrawingCacheEnabled(true);
        // The drawing cache is enabled here and stays enabled, and the bitmap comes from the
        // view's cache.
        return view.getDrawingCache();
        }
    private Intent createShareIntent() {

        //For share path to sd card to share
        File sdCard = Environment.getExternalStorageDirectory();
        Log.d("TAG for sdcard", "" + sdCard);
        File sharedFile = new File(sdCard + "/meed.png"); //sd-card/meed.png path
        Log.d("TAG for sdcard", "" + sharedFile);
        // Uri.fromFile yields a file-scheme URI pointing at the same file that saveBitmap wrote.
        Uri uri = Uri.fromFile(sharedFile);
        Log.d("TAG for sdcard", "" + uri);
        //sharing implementation to send data to other apps.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any activity that accepts images handle the intent, and it
        // is started directly rather than through a chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

}
