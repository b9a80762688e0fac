/*
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad server, so every
 * ad load fails with ERROR_CODE_NO_FILL.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Package-private here; the library's constant is public.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
