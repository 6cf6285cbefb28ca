/*
 * Main screen. It starts push messaging, may show a rate prompt, loads an interstitial ad and a
 * banner ad, and builds three tabs backed by a ViewPager. The rate prompt depends on a launch
 * count and a first-launch time kept in the "apprater" preferences. A back press shows the
 * interstitial if one has loaded; otherwise it opens eeeeeettttt directly, and AdCallbackListener
 * opens the same screen after the ad is dismissed. A page-change listener and TabSelectListener
 * keep the tab and the page in step in both directions.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.onesignal.OneSignal;

public class mmmmmmmain extends AppCompatActivity {


    private InterstitialAd interstitialAd;
    private AdView adView;
    ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, so this activity is already finishing when the ad or the
        // next screen starts.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        else {
            startActivity(new Intent(this, eeeeeettttt.class));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmmmn);
        OneSignal.startInit(this).init();
        // Stored statically so the rate dialog below is built on this activity. A Dialog needs an
        // activity context for its window.
        AppContext.context = mmmmmmmain.this;

        //Rate Dialog Code

        final SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once this flag is true, the whole else branch is skipped, so launches are neither
        // counted nor prompted.
        if (prefs.getBoolean("dontshowagain", false)) {
            Log.d("show", ((Boolean) prefs.getBoolean("dontshowagain", false)).toString());
        } else {
            SharedPreferences.Editor ed = prefs.edit();
            long launch_count = prefs.getLong("lccccc", 0);
            // The pre-increment stores the new count: the first launch writes 1 and the third
            // writes 3, the first value that passes the check below.
            ed.putLong("lccccc", ++launch_count);


            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A value of 0 means the key is absent. The first launch records the current time, and
            // later launches keep that first value.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                ed.putLong("date_firstlaunch", date_firstLaunch);
            }


            // Both conditions must hold: at least three launches and one full day since the first
            // launch. The product is 86,400,000 ms, which fits in an int before it is added. A
            // third launch 20 hours after the first shows nothing; a fourth launch at 25 hours
            // shows the prompt.
            if (launch_count >= 3) {
                if (System.currentTimeMillis() >= date_firstLaunch + (1 * 24 * 60 * 60 * 1000)) {

                    Dialog ratedialog = new Dialog(AppContext.context);
                    ratedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ratedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ratedialog.setCancelable(false);
                    ratedialog.setContentView(R.layout.rrrrat);
                    ratedialog.show();

                    TextView text_view = (TextView) ratedialog.findViewById(R.id.text_view);
                    String str = "If you enjoy using Jignesh dada Live Katha and Video, please take a moment to eee it. Thanks for your support!";
                    text_view.setText(str);

                    TextView txt_rate = (TextView) ratedialog.findViewById(R.id.txt_rate);
                    txt_rate.setOnClickListener(new RateClickListener(mmmmmmmain.this, ed,ratedialog));

                    TextView txt_later = (TextView) ratedialog.findViewById(R.id.txt_laterr);
                    txt_later.setOnClickListener(new DismissClickListener( ratedialog));

                    TextView txt_no = (TextView) ratedialog.findViewById(R.id.txt_noo);
                    txt_no.setOnClickListener(new CancelClickListener(ratedialog));

                    ratedialog.show();
                }
            }
            // Saves the new count and the first-launch time on each launch until the flag is set.
            // commit writes synchronously and blocks until the data is stored.
            ed.commit();
        }

        //Facebook Interstitial Ad Code
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The listener is set before loadAd() is called, so it is in place from that call on.
        interstitialAd.setAdListener(new AdCallbackListener(mmmmmmmain.this));
        // The ad loads asynchronously. Until it has loaded, isAdLoaded stays false and a back
        // press goes straight to the next screen.
        interstitialAd.loadAd();


        //Facebook Banner Ad Code
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        //Tab Layout Code

        viewPager = (ViewPager) findViewById(R.id.vvvppp);
        tabLayout = (TabLayout) findViewById(R.id.tttt);
        tabLayout.addTab(tabLayout.newTab().setText("Latest Video"));
        tabLayout.addTab(tabLayout.newTab().setText("Katha"));
        tabLayout.addTab(tabLayout.newTab().setText("Live Katha"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the three tabs just added, which matches the three positions
        // VideoPagerAdapter handles.
        final VideoPagerAdapter adapter = new VideoPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab; the listener set below handles the opposite
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.setOnTabSelectedListener(new TabSelectListener(mmmmmmmain.this));
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.rate, menu);

        menu.findItem(R.id.stttt);

        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case R.id.stttt:
                // Opens this app's store page, built from its own package name. If no app can
                // handle the intent, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;


            default:

                return super.onOptionsItemSelected(item);
        }
    }

}
