// Stand-in for the ad SDK (not served here): the banner's controller; no ad service answers.
package com.facebook.ads.internal;

public class a_2 {
    /** Load. */
    public void b() {
    }

    /** Stop. */
    public void f() {
    }
}
