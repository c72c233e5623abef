// Stand-in for the Scoreloop client SDK: the user's progress on one award, kept in memory.
package com.scoreloop.client.android.core.model;

public class Achievement {
    private final Award award;
    private volatile int value;
    private volatile boolean achieved;

    public Achievement(Award award) { this.award = award; }

    public Award getAward() { return award; }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }

    public boolean isAchieved() { return achieved; }

    /** Marks the award achieved; it stays achieved. */
    public void setAchieved() { achieved = true; }
}
