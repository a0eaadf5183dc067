package com.veltevio.sdk.access;

import java.util.Map;

/**
 * The base bridge gives each onFinish its own copy of the user map.
 */
public interface IGPUserObsv {
    /** The code for "logged out"; 0 is logged in, 1 login failed or closed. */
    int LOGOUT = 2;

    /** userInfo holds the user's "uid", "name" and "token". */
    void onFinish(int resultCode, Map<String, String> userInfo);
}
