// Stand-in for the LeFu channel SDK: the game's channel settings.
package com.kyzh.gamesdk;

public class GameInfoSetting {
    public final String mGameId;
    public final String mGameKey;
    public final String mPayKey;

    public GameInfoSetting(String gameId, String gameKey, String payKey) {
        mGameId = gameId;
        mGameKey = gameKey;
        mPayKey = payKey;
    }
}
