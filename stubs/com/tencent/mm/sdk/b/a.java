/*
 * Stand-in for the WeChat SDK's logger (com.tencent.mm.sdk.b.a): writes to the Android log.
 */
package com.tencent.mm.sdk.b;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
