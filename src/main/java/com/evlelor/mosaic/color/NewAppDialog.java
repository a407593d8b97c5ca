/*
 * Fetches one featured app on a worker thread, then downloads its icon, and builds the screen only
 * after both steps succeed. The screen shows the app's name, type and icon, plus a button that
 * opens its store page. Handler messages chain the steps: 2 starts loadImage if the list is
 * non-empty, 3 calls fillText, and 1 shows an error toast when either step throws
 * NullPointerException. Where the platform has the window fields, the window is flagged to show
 * over the lock screen and turn the screen on. A keyguard lock taken in onResume is released in
 * onDestroy.
 */
package com.evlelor.mosaic.color;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlelor.mosaic.color.getset.AppGetSet;
import com.evlelor.mosaic.color.json.JsonParse;
import com.evlelor.mosaic.color.common.LoadImage;

import java.lang.reflect.Field;
import java.util.List;

public class NewAppDialog extends Activity {
    private static final String TAG = "NewAppDialog";
    private KeyguardManager.KeyguardLock mKeyguardLock;
    private KeyguardManager mKeyguardManager;
    TextView msg, appName, appType;
    Bitmap bmp;
    private List<AppGetSet> appList;
    private JsonParse WebServices;
    RelativeLayout img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set here; init inside fillText sets it, so the layout appears only
        // after the icon has loaded.
        loadList();
        int flags = getFlagsForVersion();
        getWindow().addFlags(flags);
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    }


    public void loadImage() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Only the first list entry is used. bmp is written on this worker thread and
                    // read by fillText on the main thread after message 3.
                    bmp = LoadImage.loadImage(appList.get(0).getApp_icon());
                    handler.sendEmptyMessage(3);
                } catch (NullPointerException e) {
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }

            }
        }).start();
    }

    void fillText() {
        // Must run first because init calls setContentView, and the findViewById calls below need
        // that layout.
        init();
        appName = (TextView) findViewById(R.id.new_app_name);
        appType = (TextView) findViewById(R.id.new_app_type_text);
        img = (RelativeLayout) findViewById(R.id.new_app_image);
        appName.setText(appList.get(0).getApp_name());
        appType.setText(appList.get(0).getApp_type());
        playButton = (Button) findViewById(R.id.play_button);
        Drawable d = new BitmapDrawable(getResources(), bmp);
        img.setBackgroundDrawable(d);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playLink(appList.get(0).getApp_link());

            }
        });
    }

    Button playButton;

    void playLink(String pkg) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + pkg)));
    }

    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    // An empty list skips the icon step, so fillText never runs and the screen
                    // stays without content.
                    if (appList.size() != 0) {
                        loadImage();
                    }
                    break;
                case 3:
                    fillText();
                    break;
            }
        }
    };

    public void init() {
        setContentView(R.layout.new_app_dialog);
        msg = (TextView) findViewById(R.id.app_msg);
        msg.setText(Html.fromHtml(getResources().getString(R.string.new_app_msg)));
    }


    public void loadList() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    WebServices = new JsonParse();
                    appList = WebServices.getParseJsonSingleApp();
                    handler.sendEmptyMessage(2);
                } catch (NullPointerException e) {
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Starts from FLAG_KEEP_SCREEN_ON and ORs in each named flag that reflection finds. A name the
     * running platform lacks throws NoSuchFieldException and is skipped, so that platform simply
     * gets fewer flags.
     */
    private int getFlagsForVersion() {
        // Choose which Flags to use based on API
        String[] possibleFlags = {
                "FLAG_SHOW_WHEN_LOCKED", "FLAG_DISMISS_KEYGUARD",
                "FLAG_TURN_SCREEN_ON"
        };
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        for (String flagName : possibleFlags) {
            try {
                Field f = WindowManager.LayoutParams.class.getField(flagName);
                // getInt(null) reads a static field, so no LayoutParams instance is needed.
                int value = f.getInt(null);
                flags |= value;
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
        }
        return flags;
    }

    private synchronized void enableKeyguard() {
        // Re-enables and forgets the lock only if one is held, so calling this twice does nothing
        // the second time.
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
            mKeyguardLock = null;
        }
    }

    private synchronized void disableKeyguard() {
        // A new lock is taken only when none is held, so repeated onResume calls do not stack
        // locks.
        if (mKeyguardLock == null) {
            mKeyguardLock = mKeyguardManager.newKeyguardLock(TAG);
            mKeyguardLock.disableKeyguard();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        disableKeyguard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lock is released only here, so the keyguard stays disabled while the activity is
        // paused in the background.
        enableKeyguard();
    }
}
