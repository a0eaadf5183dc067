/*
 * Callback for the answer to opening the certification window; the base bridge answers 0.
 */
package com.veltevio.sdk.access;

public interface IGPOpenCertWindowObsv {
    void onOpenCertWindowFinish(int resultCode);
}
