// Stand-in for the Scoreloop UI SDK: a plain screen listing the kept scores by game mode, best first.
package com.scoreloop.client.android.ui;

import java.util.Collections;
import java.util.List;

public class EntryScreenActivity extends ScreenActivity {
    @Override
    String describe(ScoreloopManager manager) {
        StringBuilder sb = new StringBuilder("High Scores\n");
        if (manager.getModes().isEmpty()) sb.append("\nNo scores yet\n");
        for (int mode : manager.getModes()) {
            List<Double> list = manager.getScores(mode);
            list.sort(Collections.reverseOrder());
            sb.append('\n').append(ScoreloopManager.getModeName(mode)).append('\n');
            for (int i = 0; i < list.size(); i++) {
                sb.append(i + 1).append(". ").append(Math.round(list.get(i))).append('\n');
            }
        }
        return sb.toString();
    }
}
