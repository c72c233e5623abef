// Stand-in for the Scoreloop client SDK: the user's terms-of-service status (starts UNKNOWN).
package com.scoreloop.client.android.core.model;

public class TermsOfService {
    public enum Status { UNKNOWN, PENDING, ACCEPTED, REJECTED }

    private volatile Status status = Status.UNKNOWN;

    public Status getStatus() { return status; }

    public void setStatus(Status status) {
        if (status == null) throw new IllegalArgumentException("status is null");
        this.status = status;
    }
}
