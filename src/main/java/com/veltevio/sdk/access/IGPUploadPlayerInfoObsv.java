/*
 * Callback for a player info upload; the base bridge answers 0 synchronously.
 */
package com.veltevio.sdk.access;

public interface IGPUploadPlayerInfoObsv {
    void onUploadFinish(int resultCode);
}
