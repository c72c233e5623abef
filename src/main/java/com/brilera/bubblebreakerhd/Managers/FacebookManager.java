/*
 * Lazily created singleton holding a feed dialog field that starts as null. Its constructor calls
 * setupFacebook, whose body is empty, so creating it has no other effect.
 */
package com.brilera.bubblebreakerhd.Managers;

import com.facebook.widget.WebDialog;

public class FacebookManager {

    private static FacebookManager INSTANCE;
    WebDialog feedDialog = null;

    public static FacebookManager getInstance(){
        if(INSTANCE == null) INSTANCE = new FacebookManager();
        return INSTANCE;
    }

    public FacebookManager(){
        setupFacebook();
    }

    private void setupFacebook(){
    }
}
