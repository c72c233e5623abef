// Stand-in for the Scoreloop UI SDK: keeps achievements and scores per game mode in memory, no server.
package com.scoreloop.client.android.ui;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Award;
import com.scoreloop.client.android.core.model.Client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScoreloopManager {
    private static final String[] MODES = { "Simple", "Continous", "Gyro", "Unlimited" };

    private final Map<String, Achievement> achievements = new LinkedHashMap<>();
    private final Map<Integer, List<Double>> scores = new TreeMap<>();
    private OnScoreSubmitObserver observer;

    ScoreloopManager(Client client) {}

    /** Scores are recorded as they come in, so none wait; runs the continuation. */
    public void submitLocalScores(Runnable continuation) {
        if (continuation != null) continuation.run();
    }

    /** Builds the award catalogue the first time; later calls keep the progress. */
    public void loadAchievements(Runnable continuation) {
        synchronized (this) {
            if (achievements.isEmpty()) {
                for (int n : new int[] { 5, 10, 25, 50, 100, 250, 500 }) {
                    add("played" + n + "times", n, "Played " + n + " games");
                }
                for (int n : new int[] { 1000, 2000, 5000 }) add(n + "combo", 1, n + " points combo");
            }
        }
        if (continuation != null) continuation.run();
    }

    private void add(String id, int achievingValue, String title) {
        achievements.put(id, new Achievement(new Award(id, achievingValue, title)));
    }

    public synchronized boolean hasLoadedAchievements() { return !achievements.isEmpty(); }

    /** The achievement of the award id, loading the catalogue first if needed. */
    public synchronized Achievement getAchievement(String awardId) {
        loadAchievements(null);
        Achievement a = achievements.get(awardId);
        if (a == null) throw new IllegalArgumentException("unknown award id: " + awardId);
        return a;
    }

    /** All achievements in catalogue order. */
    public synchronized List<Achievement> getAchievements() {
        loadAchievements(null);
        return new ArrayList<>(achievements.values());
    }

    public synchronized void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
        this.observer = observer;
    }

    /** Records the score under its mode and tells the observer. */
    public void onGamePlayEnded(Double score, Integer mode) {
        OnScoreSubmitObserver o;
        synchronized (this) {
            scores.computeIfAbsent(mode == null ? 0 : mode, k -> new ArrayList<>()).add(score);
            o = observer;
        }
        if (o != null) o.onScoreSubmit(OnScoreSubmitObserver.STATUS_SUCCESS_SCORE, null);
    }

    /** Scores of the mode in the order they came in. */
    public synchronized List<Double> getScores(int mode) {
        return new ArrayList<>(scores.getOrDefault(mode, new ArrayList<>()));
    }

    /** Modes that have scores, ascending. */
    public synchronized List<Integer> getModes() { return new ArrayList<>(scores.keySet()); }

    /** Name of a mode as the game numbers them (0 Simple, 1 Continous, 2 Gyro, 3 Unlimited). */
    public static String getModeName(int mode) {
        return mode >= 0 && mode < MODES.length ? MODES[mode] : "Mode " + mode;
    }
}
