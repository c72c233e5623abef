// Stand-in for the Scoreloop client SDK: asks the user to accept the terms of service in a plain AlertDialog.
package com.scoreloop.client.android.core.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.core.model.TermsOfService.Status;

public class TermsOfServiceController {
    private final TermsOfServiceControllerObserver observer;

    public TermsOfServiceController(TermsOfServiceControllerObserver observer) {
        this.observer = observer;
    }

    /** Reports TRUE at once if already accepted; otherwise asks with Accept/Decline. */
    public void query(Activity activity) {
        TermsOfService tos = Session.getCurrentSession().getUsersTermsOfService();
        if (tos.getStatus() == Status.ACCEPTED) {
            finish(true);
            return;
        }
        tos.setStatus(Status.PENDING);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Terms of Service")
                .setMessage("Scores and achievements are shared with the score service. Do you accept its terms of service?")
                .setPositiveButton("Accept", (d, which) -> { tos.setStatus(Status.ACCEPTED); finish(true); })
                .setNegativeButton("Decline", (d, which) -> { tos.setStatus(Status.REJECTED); finish(false); })
                // Dismissed without an answer: not accepted, asked again next time.
                .setOnCancelListener(d -> { tos.setStatus(Status.UNKNOWN); finish(false); })
                .create();
        dialog.show();
    }

    private void finish(boolean accepted) {
        if (observer != null) observer.termsOfServiceControllerDidFinish(this, accepted);
    }
}
