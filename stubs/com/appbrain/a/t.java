// Stand-in for the AppBrain SDK: the prompt's text table; the stand-in has no texts and answers with the index.
package com.appbrain.a;

public final class t {
    private t() {}

    public static String a(int index, String language) {
        return String.valueOf(index);
    }
}
