/*
 * Base for channel bridges: subclasses supply init, login, relogin, buy and the certification
 * calls, and use the protected notify helpers here to hand results to the game's observers. Login
 * answers go through notifyGuopanUserObsv, which remembers the observer so that a later
 * notifySDKLogoutSuccess can report code 2 to it with an empty user map. The Activity is stored by
 * getInitActivity and replaced on each onResume. The other lifecycle hooks are empty, for
 * subclasses to override.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import java.util.HashMap;
import java.util.Map;

/** The bridge API a game calls; each channel bridge passes its calls on to its channel SDK. */
public abstract class IBridgeApi {
    protected int gp_pid;
    /**
     * Starts empty so that getPower gives 0 before any upload; uploadPlayerInfo then stores the
     * game's own object, not a copy.
     */
    protected GPSDKPlayerInfo mGPSDKPlayerInfo = new GPSDKPlayerInfo();
    protected String mNotifyUrl = "";

    private Activity mActivity;
    private IGPUserObsv mUserObsv;
    private final Map<String, String> mUserInfo = new HashMap<>();

    public abstract void initSdk(Context context, String gameId, String gameKey, IGPSDKInitObsv obsv);

    public abstract void login(Activity originActivity, IGPUserObsv obsv);

    public abstract void reLogin(Context originActivity, IGPUserObsv obsv);

    public abstract void buy(GPSDKGamePayment gamePayment, IGPPayObsv obsv);

    public abstract void queryCertInfo(IGPQueryCertInfoObsv obsv);

    public abstract void openCertWindow(IGPOpenCertWindowObsv obsv);

    protected Activity getInitActivity(Context context) {
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // Application.
        mActivity = (Activity) context;
        return mActivity;
    }

    protected Activity getActivity() {
        return mActivity;
    }

    protected void notifyGuopanInitObsv(IGPSDKInitObsv obsv, int resultCode) {
        obsv.onInitFinish(resultCode);
    }

    /** The bridge's own login, simulated from the channel's, as there is no bridge server. */
    protected void put3rdUserInfoInMap_simulateLogin(String uid, String name, String token, IGPUserObsv obsv) {
        // put replaces the previous user's values, so a second simulated login with u3 leaves no
        // trace of u1.
        mUserInfo.put("uid", uid);
        mUserInfo.put("name", name);
        mUserInfo.put("token", token);
        notifyGuopanUserObsv(obsv, 0);
    }

    protected void notifyGuopanUserObsv(IGPUserObsv obsv, int resultCode) {
        // Kept even when null, in which case notifySDKLogoutSuccess reaches no observer.
        mUserObsv = obsv;
        if (obsv != null) {
            // Each observer gets a copy, so clearing mUserInfo on logout does not empty a map
            // already handed out.
            obsv.onFinish(resultCode, new HashMap<>(mUserInfo));
        }
    }

    /**
     * Clears the user without calling any observer; only notifySDKLogoutSuccess reports the logout
     * code.
     */
    public void logout() {
        mUserInfo.clear();
    }

    /** Clears the user itself: logout() may be overridden to log the channel out, which lands here. */
    protected void notifySDKLogoutSuccess() {
        mUserInfo.clear();
        notifyGuopanUserObsv(mUserObsv, IGPUserObsv.LOGOUT);
    }

    protected float getPayMoneyInYuan(GPSDKGamePayment gamePayment) {
        return gamePayment.mItemPrice;
    }

    protected void notifyGuopanPayObsv(IGPPayObsv obsv, int resultCode) {
        obsv.onPayFinish(resultCode);
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        mGPSDKPlayerInfo = playerInfo;
        obsv.onUploadFinish(0);
    }

    protected long getPower() {
        return mGPSDKPlayerInfo.mPower;
    }

    public void exit(IGPExitObsv obsv) {
        // With no exit dialog here, the answer is 1 at once, and MainActivity answers that by
        // finishing.
        notifyGuopanExitObsv(obsv, 1);
    }

    protected void notifyGuopanExitObsv(IGPExitObsv obsv, int resultCode) {
        obsv.onExitFinish(resultCode);
    }

    protected void notifyQueryCerInfoDefaultSuccess(IGPQueryCertInfoObsv obsv) {
        obsv.onQueryCertInfoFinish(0);
    }

    protected void notifyDefaultOpenCertWindowObsv(IGPOpenCertWindowObsv obsv) {
        obsv.onOpenCertWindowFinish(0);
    }

    public void onStart(Activity origin) {
    }

    public void onResume(Activity origin) {
        // The one lifecycle hook with a body here: it keeps getActivity on the Activity most
        // recently resumed.
        mActivity = origin;
    }

    public void onPause(Activity origin) {
    }

    public void onStop(Activity origin) {
    }

    public void onRestart(Activity origin) {
    }

    public void onDestroy(Activity origin) {
    }

    public void onActivityResult(Activity origin, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity origin, Intent intent) {
    }
}
