// Stand-in for the ad service's AdSize (no ad service is rebuilt here): the two sizes the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
