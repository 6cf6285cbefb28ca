// Stand-in for the ad SDK (not served here): banner sizes.
package com.facebook.ads;

public final class e {
    public static final e c = new e();
}
