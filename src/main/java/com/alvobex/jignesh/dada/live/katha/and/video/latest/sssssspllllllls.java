/*
 * Launch screen. It draws under the status bar, saves half the display width under two preference
 * keys, and then checks for an active network. With a network it runs SplashTask. Without one it
 * shows a dialog that cannot be cancelled, and its OK button is handled by ExitButtonListener.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class sssssspllllllls extends
        AppCompatActivity {
    SharedPreferences pref;
    boolean isConnected;

    final boolean isNetworkAvailable() {
        ConnectivityManager connectivitymanager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        // Any active network counts, even one that is still connecting or has no internet access.
        // Only the absence of a default network returns false.
        return networkinfo != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older versions keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView (R.layout.ssssspppllls);

        pref = getSharedPreferences("com.mycompany.myAppName", MODE_PRIVATE);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // The width is in pixels and is halved by integer division. A 1080-pixel screen stores 540
        // under both keys, and a 1081-pixel screen also stores 540.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Size_Imagew", width / 2);
        editor.putInt("Size_Imagewexit", width / 2);
        editor.commit();

        isConnected = isNetworkAvailable();

        if (isConnected == false) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog cannot be cancelled, neither back presses nor outside touches
            // close it, which leaves the OK button's listener as its only handler.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.ccccdddg);
            dialog.show();

            TextView text_view = (TextView) dialog.findViewById(R.id.tttttt);
            String str = "Check Your Connection And Try Again";
            text_view.setText(str);

            Button okButton = (Button) dialog.findViewById(R.id.oooooook);
            okButton.setOnClickListener(new ExitButtonListener(this, dialog));
        }
        else {
             // Runs only when a network was found at launch; the check is not repeated later.
             new SplashTask(this).execute();
        }
    }
}
