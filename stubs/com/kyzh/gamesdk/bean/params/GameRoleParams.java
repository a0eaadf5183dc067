// Stand-in for the LeFu channel SDK: the role report.
package com.kyzh.gamesdk.bean.params;

public class GameRoleParams {
    public int mReportId;
    public String mRoleId, mRoleName, mRoleLevel, mServerId, mServerName;
    public long mPower;

    public void setReportId(int reportId) { mReportId = reportId; }
    public void setRoleId(String roleId) { mRoleId = roleId; }
    public void setRoleName(String roleName) { mRoleName = roleName; }
    public void setRoleLevel(String roleLevel) { mRoleLevel = roleLevel; }
    public void setPower(long power) { mPower = power; }
    public void setServerId(String serverId) { mServerId = serverId; }
    public void setServerName(String serverName) { mServerName = serverName; }
}
