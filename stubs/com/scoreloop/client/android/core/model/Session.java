// Stand-in for the Scoreloop client SDK: the current session, holding the user's terms-of-service state in memory.
package com.scoreloop.client.android.core.model;

public class Session {
    static volatile Session current;

    private final TermsOfService termsOfService = new TermsOfService();

    Session() {}

    /** The session of the latest Client (one is made if there is none yet). */
    public static synchronized Session getCurrentSession() {
        if (current == null) current = new Session();
        return current;
    }

    public TermsOfService getUsersTermsOfService() { return termsOfService; }
}
