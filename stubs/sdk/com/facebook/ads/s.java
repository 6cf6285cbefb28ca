// Stand-in for the ad SDK (not served here): the interstitial's listener, told when the ad is
// dismissed.
package com.facebook.ads;

public interface s {
    void a();
}
