/*
 * Holds raw resource ids; Resources.openRawResource(int) returns the bytes of each file as an
 * InputStream.
 */
package com.example.izaodao_app;

public final class R$raw {
    public static final int libarm = 2131034112;
    public static final int umeng_push_notification_default_sound = 2131034113;
}
