// Stand-in for the LeFu channel SDK: the pay request.
package com.kyzh.gamesdk.bean.params;

public class PayParams {
    public String mProductName, mProductDesc, mProductId, mMoney, mRoleID, mRoleName, mRoleLevel;
    public String mServerID, mServerName, mNotifyUrl, mExtension, mGorder;

    public void setProductName(String productName) { mProductName = productName; }
    public void setProductDesc(String productDesc) { mProductDesc = productDesc; }
    public void setProductId(String productId) { mProductId = productId; }
    public void setMoney(String money) { mMoney = money; }
    public void setRoleID(String roleID) { mRoleID = roleID; }
    public void setRoleName(String roleName) { mRoleName = roleName; }
    public void setRoleLevel(String roleLevel) { mRoleLevel = roleLevel; }
    public void setServerID(String serverID) { mServerID = serverID; }
    public void setServerName(String serverName) { mServerName = serverName; }
    public void setNotifyUrl(String notifyUrl) { mNotifyUrl = notifyUrl; }
    public void setExtension(String extension) { mExtension = extension; }
    public void setGorder(String gorder) { mGorder = gorder; }
}
