/*
 * Stand-in for the WeChat SDK's API factory (com.tencent.mm.sdk.openapi.e). It hands out a handle that
 * answers as a phone without WeChat does: not installed, nothing sent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class e {
    private e() {
    }

    public static b a(Context context, String appId, boolean checkSignature) {
        return new b() {
            public boolean a(String id) {
                return false;
            }

            public boolean a() {
                return false;
            }

            public boolean b() {
                return false;
            }

            public int c() {
                return 0;
            }

            public boolean a(d request) {
                return false;
            }
        };
    }
}
