// Stand-in for the Scoreloop UI SDK: a plain screen listing each award's title and whether it is achieved.
package com.scoreloop.client.android.ui;

import com.scoreloop.client.android.core.model.Achievement;

public class AchievementsScreenActivity extends ScreenActivity {
    @Override
    String describe(ScoreloopManager manager) {
        StringBuilder sb = new StringBuilder("Achievements\n\n");
        for (Achievement a : manager.getAchievements()) {
            sb.append(a.getAward().getLocalizedTitle()).append(": ")
              .append(a.isAchieved() ? "achieved" : "not achieved").append('\n');
        }
        return sb.toString();
    }
}
