// Stand-in for the LeFu channel SDK: the exit answers.
package com.kyzh.gamesdk.listener;

public interface ExitCallBackLister {
    void onExitDialogSuccess();

    void onExitDialogCancel();

    void onNotExitDialog();
}
