// Stand-in for the Facebook SDK: the states a sign-in session goes through.
package com.facebook;

public enum SessionState {
    CREATED, OPENING, OPENED, CLOSED;

    public boolean isOpened() { return this == OPENED; }

    public boolean isClosed() { return this == CLOSED; }
}
