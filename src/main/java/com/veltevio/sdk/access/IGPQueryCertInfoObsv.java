/*
 * Callback for a certification query's result; the base default answers 0.
 */
package com.veltevio.sdk.access;

public interface IGPQueryCertInfoObsv {
    void onQueryCertInfoFinish(int resultCode);
}
