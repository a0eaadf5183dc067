/*
 * Player role data the game passes to uploadPlayerInfo; the bridge keeps the latest one.
 */
package com.veltevio.sdk.access;

public class GPSDKPlayerInfo {
    public int mType;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mGameLevel;
    public String mServerId;
    public String mServerName;
    public long mPower;
}
