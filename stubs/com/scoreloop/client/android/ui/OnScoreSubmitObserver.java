// Stand-in for the Scoreloop UI SDK: told when a score handed to onGamePlayEnded has been recorded.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
    /** The score was recorded by the stand-in (it keeps scores in memory, nothing is sent). */
    int STATUS_SUCCESS_SCORE = 1;

    void onScoreSubmit(int status, Exception error);
}
