// Stand-in for the Scoreloop client SDK: one award of the game's catalogue (id, value to reach, title).
package com.scoreloop.client.android.core.model;

public class Award {
    private final int achievingValue;
    private final String localizedTitle;

    public Award(String identifier, int achievingValue, String localizedTitle) {
        this.achievingValue = achievingValue;
        this.localizedTitle = localizedTitle;
    }

    public int getAchievingValue() { return achievingValue; }

    public String getLocalizedTitle() { return localizedTitle; }
}
