// Stand-in for the push SDK (not served here): a() builds the set-up and a(set-up) starts it;
// no push service answers.
package com.onesignal;

import android.content.Context;

public final class bi {
    public static bi a(Context context) {
        return new bi();
    }

    public static void a(bi builder) {
    }
}
