// Stand-in for the LeFu channel SDK: an account event and its player.
package com.kyzh.gamesdk.bean.info;

public class AccountEventResultInfo {
    private final int mEventType;
    private final PlayerInfo mPlayerInfo;

    public AccountEventResultInfo(int eventType, String playerId, String token) {
        mEventType = eventType;
        mPlayerInfo = new PlayerInfo(playerId, token);
    }

    public int getEventType() {
        return mEventType;
    }

    public PlayerInfo getPlayerInfo() {
        return mPlayerInfo;
    }

    public static class PlayerInfo {
        private final String mPlayerId;
        private final String mToken;

        PlayerInfo(String playerId, String token) {
            mPlayerId = playerId;
            mToken = token;
        }

        public String getPlayerId() {
            return mPlayerId;
        }

        public String getToken() {
            return mToken;
        }
    }
}
