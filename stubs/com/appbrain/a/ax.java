// Stand-in for the AppBrain SDK: process-wide settings holder; a_4 = true shows the prompt rather than the notice.
package com.appbrain.a;

import com.appbrain.RemoteSettings;

public final class ax {
    private static final ax INSTANCE = new ax();

    public boolean a_4 = true;
    private final RemoteSettings settings = new RemoteSettings();

    private ax() {}

    public static ax a() { return INSTANCE; }

    public RemoteSettings i() { return settings; }
}
