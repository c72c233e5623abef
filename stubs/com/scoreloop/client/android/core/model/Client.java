// Stand-in for the Scoreloop client SDK: the client handle; creating one starts a fresh in-memory session.
package com.scoreloop.client.android.core.model;

import android.content.Context;

public class Client {
    public Client(Context context, String secret, Object observer) {
        Session.current = new Session();
    }
}
