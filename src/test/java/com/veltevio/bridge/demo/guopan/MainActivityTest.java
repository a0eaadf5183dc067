/*
 * Robolectric tests of the path from MainActivity through the bridge singleton to the channel SDK
 * singleton. Before each test the Activity is built and resumed, so init has already run. The
 * tests call the bridge directly, fire the channel user's account events with sendAccountEvent,
 * choose the pay outcome with setPaid, and read back what the channel received from its public
 * fields and its log tag. Observer answers are collected in call order.
 */
package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kyzh.gamesdk.api.SDKAPI;
import com.kyzh.gamesdk.bean.params.PayParams;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.lefu.LeFuApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final SDKAPI channel = SDKAPI.getInstance();
    private final List<Integer> codes = new ArrayList<>();
    private final List<Map<String, String>> users = new ArrayList<>();
    private final IGPUserObsv userObsv = (code, user) -> {
        codes.add(code);
        users.add(user);
    };
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LeFuApi api;

    @Before
    public void startMainActivity() {
        // setup() runs create, start, postCreate, resume and visible, so the channel has already
        // logged onCreate, onStart and onResume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        api = LeFuApi.getInstance();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startInitsTheChannelWithTheManifestValues() {
        // MainActivity passes an empty id and key, so these values are expected to come from the
        // manifest.
        assertEquals("lefu_game_id", channel.mSetting.mGameId);
        assertEquals("lefu_game_key", channel.mSetting.mGameKey);
        assertEquals("lefu_pay_key", channel.mSetting.mPayKey);
        assertEquals(List.of("init result: 0"), logs("MainActivity"));
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // restart() runs onRestart and then onStart, which is why onStart appears twice in the
        // expected channel log.
        controller.pause().stop().restart();
        activity.onActivityResult(1, 2, null);
        controller.destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onActivityResult", "onDestroy"), logs("SDKAPI"));
    }

    @Test
    public void channelLoginReachesTheGame() {
        api.login(activity, userObsv);
        // Event 1000 is expected as code 0 carrying u1 and t1, and the failed event 1001 as code
        // 1.
        channel.sendAccountEvent(1000, "u1", "t1");
        channel.sendAccountEvent(1001, "", "");
        assertEquals(List.of(0, 1), codes);
        assertEquals("u1", users.get(0).get("uid"));
        assertEquals("t1", users.get(0).get("token"));
    }

    @Test
    public void switchedAccountIsHeardAsLogoutAndTakenByTheNextLoginOnly() {
        api.login(activity, userObsv);
        channel.sendAccountEvent(1000, "u1", "t1");
        // The account switch to u2 is expected to reach the game as a logout, code 2, not as a
        // login.
        channel.sendAccountEvent(1003, "u2", "t2");
        // This login is expected to take u2 at once without asking the channel. The next one asks
        // the channel and gets no answer, which gives two channel logins and only one further 0.
        api.login(activity, userObsv);
        api.login(activity, userObsv);
        assertEquals(List.of(0, IGPUserObsv.LOGOUT, 0), codes);
        assertEquals("u2", users.get(2).get("uid"));
        assertEquals("t2", users.get(2).get("token"));
        assertEquals(2, logs("SDKAPI").stream().filter("login"::equals).count());
    }

    @Test
    public void gameLogoutIsHeardAsLoggedOut() {
        api.login(activity, userObsv);
        channel.sendAccountEvent(1000, "u1", "t1");
        // Expected to report code 2 with an empty map, unlike the base IBridgeApi.logout, which
        // reports nothing.
        api.logout();
        assertEquals(List.of(0, IGPUserObsv.LOGOUT), codes);
        assertTrue(users.get(1).isEmpty());
    }

    @Test
    public void reLoginTakesTheNewChannelUser() {
        api.login(activity, userObsv);
        channel.sendAccountEvent(1000, "u1", "t1");
        // reLogin gives no answer itself; the following event 1000 for u3 is expected to give the
        // second 0.
        api.reLogin(activity, userObsv);
        channel.sendAccountEvent(1000, "u3", "t3");
        assertEquals(List.of(0, 0), codes);
        assertEquals("u3", users.get(1).get("uid"));
    }

    @Test
    public void buyHandsThePaymentToTheChannelAndHearsItsAnswer() {
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemPrice = 6;
        payment.mSerialNumber = "order-1";
        api.uploadPlayerInfo(new GPSDKPlayerInfo(), codes::add);
        channel.setPaid(true);
        api.buy(payment, codes::add);
        PayParams beforeUpload = channel.mPayParams;
        GPSDKPlayerInfo player = new GPSDKPlayerInfo();
        player.mGameLevel = "12";
        api.uploadPlayerInfo(player, codes::add);
        channel.setPaid(false);
        api.buy(payment, codes::add);
        // Upload, paid buy, upload, unpaid buy: the channel's failure is expected as 1000 and the
        // rest as 0.
        assertEquals(List.of(0, 0, 0, 1000), codes);
        // Price 6f is expected as the string 6.0, the serial number as both extension and order,
        // and a null game level as role level 1.
        assertEquals("6.0", beforeUpload.mMoney);
        assertEquals("order-1", beforeUpload.mExtension);
        assertEquals("order-1", beforeUpload.mGorder);
        assertEquals("1", beforeUpload.mRoleLevel);
        assertEquals("12", channel.mPayParams.mRoleLevel);
    }

    @Test
    public void roleUploadMapsTheReportType() {
        // Player type and expected report id: 100 gives 1, 101 gives 5, 102 gives 4, 103 gives 7,
        // and the unlisted 7 falls back to 1.
        int[][] typeToReportId = {{100, 1}, {101, 5}, {102, 4}, {103, 7}, {7, 1}};
        for (int[] pair : typeToReportId) {
            GPSDKPlayerInfo player = new GPSDKPlayerInfo();
            player.mType = pair[0];
            player.mPower = 900;
            api.uploadPlayerInfo(player, codes::add);
            assertEquals(pair[1], channel.mRoleParams.mReportId);
            assertEquals(900, channel.mRoleParams.mPower);
        }
        assertEquals(List.of(0, 0, 0, 0, 0), codes);
    }

    @Test
    public void backExitsAndFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void certificationAnswersSuccess() {
        api.queryCertInfo(codes::add);
        api.openCertWindow(codes::add);
        assertEquals(List.of(0, 0), codes);
    }
}
