// Stand-in for the Facebook SDK: base error reported by the sign-in and feed dialog stand-ins.
package com.facebook;

public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException() {}
}
