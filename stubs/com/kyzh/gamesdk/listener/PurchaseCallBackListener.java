// Stand-in for the LeFu channel SDK: the pay answers.
package com.kyzh.gamesdk.listener;

public interface PurchaseCallBackListener {
    void onOrderId(String orderId);

    void onSuccess();

    void onFailure(int code, String message);

    void onCancel();

    void onComplete();
}
