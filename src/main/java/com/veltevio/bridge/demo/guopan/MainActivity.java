/*
 * Acts as the game's Activity. On creation it initializes the bridge singleton with an empty game
 * id and key and only logs the init answer. Each later lifecycle callback, activity result and new
 * intent is passed on to that same singleton with this Activity, after super has run. The back key
 * skips the default handling and asks the bridge to exit instead, closing the Activity only when
 * the answer is 1.
 */
package com.veltevio.bridge.demo.guopan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.lefu.LeFuApi;

/** Plays the game's part: starts the bridge and hands it the Activity's lifecycle and back key. */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result code is only logged, so a failed init neither stops nor finishes the
        // Activity.
        LeFuApi.getInstance().initSdk(this, "", "", new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(int resultCode) {
                Log.d(TAG, "init result: " + resultCode);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        LeFuApi.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LeFuApi.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LeFuApi.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LeFuApi.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LeFuApi.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LeFuApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LeFuApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LeFuApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so any exit answer other than 1 leaves the Activity
        // open; the base IBridgeApi.exit answers 1 at once.
        LeFuApi.getInstance().exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(int resultCode) {
                Log.d(TAG, "exit result: " + resultCode);
                if (resultCode == 1) {
                    finish();
                }
            }
        });
    }
}
