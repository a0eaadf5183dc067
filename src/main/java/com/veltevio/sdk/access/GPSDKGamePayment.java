/*
 * Public, unchecked fields for one purchase that the game fills in and passes to a bridge's buy.
 */
package com.veltevio.sdk.access;

public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public String mItemId;
    /** The item's price in yuan. */
    public float mItemPrice;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public String mSerialNumber;
}
