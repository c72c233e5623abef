// Stand-in for the Scoreloop client SDK: told when the user has answered the terms-of-service prompt.
package com.scoreloop.client.android.core.controller;

public interface TermsOfServiceControllerObserver {
    void termsOfServiceControllerDidFinish(TermsOfServiceController controller, Boolean accepted);
}
