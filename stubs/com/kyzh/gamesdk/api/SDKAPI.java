// Stand-in for the LeFu channel SDK, which can't be had here: no window, no server. It keeps what
// the bridge hands it; a test plays the channel's user through sendAccountEvent and setPaid.
package com.kyzh.gamesdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.kyzh.gamesdk.GameInfoSetting;
import com.kyzh.gamesdk.bean.info.AccountEventResultInfo;
import com.kyzh.gamesdk.bean.params.GameRoleParams;
import com.kyzh.gamesdk.bean.params.PayParams;
import com.kyzh.gamesdk.listener.AccountCallBackLister;
import com.kyzh.gamesdk.listener.ExitCallBackLister;
import com.kyzh.gamesdk.listener.InitCallBackLister;
import com.kyzh.gamesdk.listener.PurchaseCallBackListener;

public class SDKAPI {
    private static final String TAG = "SDKAPI";
    private static SDKAPI sInstance;

    public GameInfoSetting mSetting;
    public PayParams mPayParams;
    public GameRoleParams mRoleParams;
    private AccountCallBackLister mAccountListener;
    private boolean mPaid;

    public static SDKAPI getInstance() {
        if (sInstance == null) {
            sInstance = new SDKAPI();
        }
        return sInstance;
    }

    public void init(Activity activity, GameInfoSetting setting, AccountCallBackLister accountListener,
                     InitCallBackLister listener) {
        mSetting = setting;
        mAccountListener = accountListener;
        if (!TextUtils.isEmpty(setting.mGameId) && !TextUtils.isEmpty(setting.mGameKey)) {
            listener.onSuccess();
        } else {
            listener.onFailure(-1, "game id or game key is empty");
        }
    }

    /** The channel's user acts: 1000 logged in, 1001 failed, 1002 closed, 1003 switched, 1006 logged out. */
    public void sendAccountEvent(int eventType, String playerId, String token) {
        mAccountListener.onAccountEventCallBack(new AccountEventResultInfo(eventType, playerId, token));
    }

    public void login(Activity activity) {
        Log.d(TAG, "login");
    }

    public void logout(Activity activity) {
        sendAccountEvent(1006, "", "");
    }

    public void setPaid(boolean paid) {
        mPaid = paid;
    }

    public void pay(Activity activity, PayParams params, PurchaseCallBackListener listener) {
        mPayParams = params;
        if (mPaid) {
            listener.onSuccess();
        } else {
            listener.onFailure(-1, "unpaid");
        }
    }

    public void submitRoleInfo(Activity activity, GameRoleParams params) {
        mRoleParams = params;
    }

    public void exit(Activity activity, ExitCallBackLister listener) {
        listener.onNotExitDialog();
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }
}
