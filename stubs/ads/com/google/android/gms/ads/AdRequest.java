// A plain stand-in for Google's AdRequest: it carries nothing, since the AdView stand-in shows no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The built request carries nothing here, unlike Google's builder, which carries any
         * targeting set on it.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
