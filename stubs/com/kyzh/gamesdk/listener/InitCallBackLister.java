// Stand-in for the LeFu channel SDK: the init answer.
package com.kyzh.gamesdk.listener;

public interface InitCallBackLister {
    void onSuccess();

    void onFailure(int code, String message);
}
