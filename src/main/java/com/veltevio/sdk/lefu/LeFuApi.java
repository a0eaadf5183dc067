/*
 * Adapts the game-side bridge API to a third-party channel SDK, turning each bridge call into an
 * SDK call and each SDK callback into an observer notification. Channel IDs and keys come from
 * manifest metadata in the constructor, and initSdk hands them to the SDK together with a single
 * account listener. That listener handles login, account-switch and logout events for the whole
 * session. A switch stores the new account, and the next login() replays it instead of opening the
 * SDK login UI.
 */
package com.veltevio.sdk.lefu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.ManifestUtils;
import com.kyzh.gamesdk.GameInfoSetting;
import com.kyzh.gamesdk.api.SDKAPI;
import com.kyzh.gamesdk.bean.info.AccountEventResultInfo;
import com.kyzh.gamesdk.bean.params.GameRoleParams;
import com.kyzh.gamesdk.bean.params.PayParams;
import com.kyzh.gamesdk.listener.AccountCallBackLister;
import com.kyzh.gamesdk.listener.ExitCallBackLister;
import com.kyzh.gamesdk.listener.InitCallBackLister;
import com.kyzh.gamesdk.listener.PurchaseCallBackListener;

public class LeFuApi extends IBridgeApi {
    private static final String TAG = "LeFuApi";

    private static LeFuApi sInstance;

    /**
     * Lazily creates the single instance, with the null check repeated inside the class lock so
     * that two racing first callers build only one object.
     */
    public static LeFuApi getInstance() {
        if (sInstance == null) {
            synchronized (LeFuApi.class) {
                if (sInstance == null) {
                    sInstance = new LeFuApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * Field initializers run before this body, so the IDs start as empty strings and are
     * overwritten only when manifest metadata exists; a missing key gives null from getString and
     * 0 from getInt.
     */
    private LeFuApi() {
        Bundle meta = ManifestUtils.getManifestMetaData();
        if (meta != null) {
            gp_pid = meta.getInt("gp_pid");
            //游戏ID
            gpcGameId = meta.getString("gpc_game_id");
            //游戏通信密钥
            gpcGameKey = meta.getString("gpc_game_key");
            //支付密钥
            gpcGamePayKey = meta.getString("gpc_pay_key");

        }
    }


    /**
     * These observers are stored because the SDK answers later through callbacks, which read them
     * from these fields.
     */
    private IGPUserObsv userObsv;
    private IGPPayObsv payObsv;
    private IGPExitObsv exitObsv;

    //游戏ID
    private String gpcGameId = "";
    //游戏通信密钥
    private String gpcGameKey = "";
    //支付密钥
    private String gpcGamePayKey = "";
    private String uid = "";
    /**
     * Hold the account delivered by a switch-account event until the next login() consumes and
     * clears them.
     */
    private String token = "";
    String playerId = "";
    /**
     * The gameId and gameKey arguments are not used; the SDK is set up from the manifest values
     * read in the constructor.
     */
    @Override
    public void initSdk(final Context context, String gameId, String gameKey, final IGPSDKInitObsv obsv) {
        GameInfoSetting infoSetting = new GameInfoSetting(gpcGameId, gpcGameKey, gpcGamePayKey);
        SDKAPI.getInstance().init(getInitActivity(context), infoSetting, accountCallBackLister, new InitCallBackLister() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "初始化状态：初始化成功");
                // The SDK's own onCreate is called only after init succeeds, and with an empty
                // Bundle, before the caller is told the result (0 for success, 1 for failure).
                SDKAPI.getInstance().onCreate(getInitActivity(context),new Bundle());
                notifyGuopanInitObsv(obsv, 0);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d(TAG, "初始化状态：初始化状态\n错误码:\n" + code + "\n错误信息:\n" + message);
                notifyGuopanInitObsv(obsv, 1);
            }
        });
    }

    @Override
    public void login(Activity originActivity, IGPUserObsv obsv) {
        userObsv = obsv;
        // 切换账号后已拿到新账号信息时直接模拟登录
        if(isSwitchAccount && !TextUtils.isEmpty(playerId)){
            // An empty user name is passed, and the token and player id come from the stored
            // switch event.
            put3rdUserInfoInMap_simulateLogin(playerId, "", token, userObsv);
        }else {
            SDKAPI.getInstance().login(originActivity);
        }
        // Cleared after either branch, so the stored account can be replayed at most once.
        isSwitchAccount = false;
        token = "";
        playerId = "";
    }

    /**
     * The cast requires an Activity; any other Context throws ClassCastException.
     */
    @Override
    public void reLogin(Context originActivity, IGPUserObsv obsv) {
        super.logout();
        login((Activity) originActivity,obsv);
    }

    /**
     * Base state is cleared first, then the SDK logout runs; the SDK reports the result through
     * event 1006 of the account listener.
     */
    @Override
    public void logout() {
        super.logout();
        SDKAPI.getInstance().logout(getActivity());
    }

    @Override
    public void buy(GPSDKGamePayment gamePayment, final IGPPayObsv obsv) {
        payObsv = obsv;
        PayParams params = new PayParams();
        params.setProductName(gamePayment.mItemName);
        params.setProductDesc(gamePayment.mPaymentDes);
        params.setProductId(gamePayment.mItemId);  //商品编号
        // The yuan amount is turned into a string by concatenation, so its printed form is what
        // the SDK receives.
        params.setMoney(getPayMoneyInYuan(gamePayment) + "");
        params.setRoleID(gamePayment.mPlayerId);
        params.setRoleName(gamePayment.mPlayerNickName);
        // Falls back to level "1" when the last uploaded player info has no level.
        params.setRoleLevel(TextUtils.isEmpty(mGPSDKPlayerInfo.mGameLevel) ? "1" : mGPSDKPlayerInfo.mGameLevel);
        params.setServerID(gamePayment.mServerId);
        params.setServerName(gamePayment.mServerName);
        params.setNotifyUrl(mNotifyUrl);
        // The serial number is sent both as extension and as game order, linking the SDK order to
        // the game's payment.
        params.setExtension(gamePayment.mSerialNumber);
        params.setGorder(gamePayment.mSerialNumber);
        SDKAPI.getInstance().pay(getActivity(), params, new PurchaseCallBackListener() {
            @Override
            public void onOrderId(String orderId) {
                Log.e(TAG, "onOrderId: "+ orderId);

            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "支付成功: " );
                notifyGuopanPayObsv(obsv, 0);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e(TAG, "支付失败\n:\n错误:\n" + code);
                // Failure and cancel both report 1000 to the observer, so the caller cannot tell
                // them apart.
                notifyGuopanPayObsv(obsv, 1000);

            }

            @Override
            public void onCancel() {
                Log.e(TAG, "支付取消\n:\n错误:\n");
                notifyGuopanPayObsv(obsv, 1000);

            }

            @Override
            public void onComplete() {
                Log.e(TAG, "支付完成\n");
                // Both onSuccess and onComplete report 0, so one purchase may notify the observer
                // twice with success.
                notifyGuopanPayObsv(obsv, 0);

            }
        });
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        super.uploadPlayerInfo(playerInfo, obsv);
        GameRoleParams params = new GameRoleParams();
        // Report id 1 is the default; types outside 100 to 103 keep it. For example, mType 102
        // becomes 4 and mType 999 stays 1.
        params.setReportId(1);
        params.setRoleId(playerInfo.mPlayerId);
        params.setRoleName(playerInfo.mPlayerNickName);
        params.setRoleLevel(playerInfo.mGameLevel);
        params.setPower(getPower());
        params.setServerId(playerInfo.mServerId);
        params.setServerName(playerInfo.mServerName);

        // 将玩家信息类型映射为渠道的上报类型
        switch (playerInfo.mType) {
            case 100:
                params.setReportId(1);
                break;
            case 101:
                params.setReportId(5);
                break;
            case 102:
                params.setReportId(4);
                break;
            case 103:
                params.setReportId(7);
                break;
        }

        SDKAPI.getInstance().submitRoleInfo(getActivity(),params);
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        // Kept in a field so the anonymous callbacks below pass the same observer on.
        exitObsv = obsv;
        SDKAPI.getInstance().exit(getActivity(), new ExitCallBackLister() {
            @Override
            public void onExitDialogSuccess() {
                Log.d(TAG, "退出成功");
                // The SDK is torn down before the game is told to exit with code 1.
                SDKAPI.getInstance().onDestroy(getActivity());

                notifyGuopanExitObsv(exitObsv,1);
            }

            @Override
            public void onExitDialogCancel() {
                Log.d(TAG, "退出取消");

            }

            @Override
            public void onNotExitDialog() {
                Log.d(TAG, "退出");
                // With no SDK exit dialog, exit falls back to the base bridge's own exit handling.
                LeFuApi.super.exit(exitObsv);
            }
        });
    }

    private IGPQueryCertInfoObsv queryCertInfoObsv;
    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        queryCertInfoObsv = obsv;
        notifyQueryCerInfoDefaultSuccess(queryCertInfoObsv);
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        notifyDefaultOpenCertWindowObsv(obsv);
    }

    //监听切换账号回调 和 sdk的一些状态
    private boolean isSwitchAccount = false;
    /**
     * Created by a field initializer, so it exists before initSdk registers it with the SDK. A
     * local token shadows the field here, so the field is written through LeFuApi.this.
     */
    private AccountCallBackLister accountCallBackLister = new AccountCallBackLister() {

        @Override
        public void onAccountEventCallBack(AccountEventResultInfo accountEventResult) {
            String token = accountEventResult.getPlayerInfo().getToken();
            String userId = accountEventResult.getPlayerInfo().getPlayerId();
            System.out.println("回调：" + accountEventResult.toString());
            switch (accountEventResult.getEventType()) {
                case 1000:
                    Log.d(TAG, "登陆成功");
                    // The SDK's player id and token are used as the bridge user, with an empty
                    // user name.
                    put3rdUserInfoInMap_simulateLogin(userId, "", token, userObsv);
                    break;
                case 1001:
                    Log.d(TAG, "登陆失败");
                    notifyGuopanUserObsv(userObsv, 1);
                    break;
                case 1002:
                    Log.d(TAG, "登陆关闭");
                    notifyGuopanUserObsv(userObsv, 1);
                    break;
                case 1003:
                    Log.d(TAG, "切换账号成功");
                    // The new account is only stored here; telling the game it was logged out
                    // makes it call login() again, and that call replays this account.
                    isSwitchAccount = true;
                    LeFuApi.this.token = token;
                    playerId = userId;
                    notifySDKLogoutSuccess();
                    break;
                case 1004:
                    Log.d(TAG, "切换账号失败");
                    break;
                case 1005:
                    Log.d(TAG, "切换账号关闭");
                    break;

                case 1006:
                    Log.d(TAG, "退出登陆成功");
                    notifySDKLogoutSuccess();
                    break;
                case 1007:
                    Log.d(TAG, "退出登陆失败");
                    break;
                case 1008:
                    Log.d(TAG, "退出登陆关闭");
                    break;

            }

        }
    };

    @Override
    public void onStart(Activity origin) {
        // Each lifecycle hook runs the base bridge first and then forwards the same Activity to
        // the SDK.
        super.onStart(origin);
        SDKAPI.getInstance().onStart(origin);
    }

    @Override
    public void onResume(Activity origin) {
        super.onResume(origin);
        SDKAPI.getInstance().onResume(origin);
        // 注意：请在Activity中onResume()方法调用此方法
    }

    @Override
    public void onPause(Activity origin) {
        super.onPause(origin);
        SDKAPI.getInstance().onPause(origin);
        // 注意：请在Activity中onPause()方法调用此方法
    }

    @Override
    public void onStop(Activity origin) {
        super.onStop(origin);
        SDKAPI.getInstance().onStop(origin);
    }
    @Override
    public void onRestart(Activity origin) {
        super.onRestart(origin);
        SDKAPI.getInstance().onRestart(origin);
    }

    @Override
    public void onDestroy(Activity origin) {
        super.onDestroy(origin);
        SDKAPI.getInstance().onDestroy(origin);
    }

    @Override
    public void onActivityResult(Activity origin, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(origin, requestCode, resultCode, data);
        SDKAPI.getInstance().onActivityResult(origin, requestCode, resultCode, data);
    }

    /**
     * Only the base bridge sees the new intent; it is not forwarded to the SDK.
     */
    @Override
    public void onNewIntent(Activity origin, Intent intent) {
        super.onNewIntent(origin, intent);
    }

}
