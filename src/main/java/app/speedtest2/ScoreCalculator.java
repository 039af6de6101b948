/*
 * Turns three measured values (download, upload and ping) into a single score from 1 to 5.
 * computeScore first maps each value to a level of 0, 3, 5, 6 or 7 using fixed thresholds.
 * levelToRating then turns each level into "Bad", "Avg" or "Good". The download rating picks one
 * of three lookup tables, and the upload and ping ratings pick the cell within it. getInstance
 * keeps one shared object, and the constructor ignores its context.
 */
package app.speedtest2;

import android.content.Context;

@SuppressWarnings({"WrapperTypeMayBePrimitive", "SwitchStatementWithoutDefaultBranch"})
public class ScoreCalculator {

    private static ScoreCalculator instance;

    public ScoreCalculator(Context context) {
    }

    // The first call creates the shared instance. Later calls return it and ignore their context
    // argument.
    public static ScoreCalculator getInstance(Context context) {
        if (instance == null) {
            instance = new ScoreCalculator(context);
        }
        return instance;
    }

    // Example: download 5.0 gives level 6 ("Good"), upload 1.0 gives level 5 ("Avg") and ping 45.0
    // gives level 5 ("Avg"). The Good table maps Avg/Avg to 3. A null argument throws
    // NullPointerException when it is unboxed for comparison.
    public Integer computeScore(Double download, Double upload, Double ping) {
        Integer downloadScore;
        // Thresholds are strict, so a download of exactly 8.0 gets level 6, not 7. A NaN fails
        // every comparison and ends in level 0.
        if (download > 8.0) {
            downloadScore = 7;
        } else if (download > 4.0) {
            downloadScore = 6;
        } else if (download > 2.0) {
            downloadScore = 5;
        } else if (download > 0.512) {
            downloadScore = 3;
        } else {
            downloadScore = 0;
        }
        String downLoadRating = levelToRating(downloadScore);
        Integer uploadScore;
        if (upload > 3.0) {
            uploadScore = 7;
        } else if (upload > 1.5) {
            uploadScore = 6;
        } else if (upload > 0.768) {
            uploadScore = 5;
        } else if (upload > 0.256) {
            uploadScore = 3;
        } else {
            uploadScore = 0;
        }
        String uploadRating = levelToRating(uploadScore);
        Integer latencyScore;
        // Lower ping is better, so these comparisons use < instead of >. A ping of exactly 30.0
        // gets level 6, and 80.0 or more gets level 0.
        if (ping < 30.0) {
            latencyScore = 7;
        } else if (ping < 40.0) {
            latencyScore = 6;
        } else if (ping < 50.0) {
            latencyScore = 5;
        } else if (ping < 80.0) {
            latencyScore = 3;
        } else {
            latencyScore = 0;
        }
        String latencyRating = levelToRating(latencyScore);
        // Starts at 1. Since levelToRating returns only "Good", "Avg" or "Bad", one of the three
        // cases below always sets it.
        Integer score = 1;
        // The download rating selects the table; upload and latency ratings pick the score within it
        switch (downLoadRating) {
            case "Good":
                if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Good")) {
                    // Good download with Good upload and Good ping is the only path to the maximum
                    // score, besides Good/Good/Avg on the next branch.
                    score = 5;
                } else if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Avg")) {
                    score = 5;
                } else if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 3;
                } else if (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Good")) {
                    score = 4;
                } else if ((uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Avg")) ||
                        (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Bad")) ||
                        (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Good")) ||
                        (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Avg"))) {
                    score = 3;
                } else if (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 2;
                } else {
                    score = 1;
                }
                break;
            case "Avg":
                if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Good")) {
                    // With Avg download the score is at most 4. It is reached when upload is Good
                    // and ping is not Bad, or when upload is Avg and ping is Good.
                    score = 4;
                } else if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Avg")) {
                    score = 4;
                } else if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 3;
                } else if (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Good")) {
                    score = 4;
                } else if ((uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Avg")) ||
                        (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Bad")) ||
                        (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Good")) ||
                        (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Avg"))) {
                    score = 3;
                } else if (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 2;
                } else {
                    score = 1;
                }
                break;
            case "Bad":
                if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Good")) {
                    // With Bad download the score never exceeds 2. It drops to 1 when upload is
                    // Avg or Bad and ping is Avg or Bad.
                    score = 2;
                } else if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Avg")) {
                    score = 2;
                } else if (uploadRating.equalsIgnoreCase("Good") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 2;
                } else if (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Good")) {
                    score = 2;
                } else if (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Avg")) {
                    score = 2;
                } else if (uploadRating.equalsIgnoreCase("Avg") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 1;
                } else if (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Good")) {
                    score = 2;
                } else if (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Avg")) {
                    score = 1;
                } else if (uploadRating.equalsIgnoreCase("Bad") && latencyRating.equalsIgnoreCase("Bad")) {
                    score = 1;
                } else {
                    score = 1;
                }
                break;
        }
        return score;
    }

    // Maps 0 to "Bad", 3 and 5 to "Avg", and 6 and 7 to "Good". Any other level also gives "Bad".
    // A null level throws NullPointerException on unboxing, which is caught, so the result is
    // "Bad".
    public String levelToRating(Integer level) {
        try {
            if (level == 0)
                return "Bad";
            else if (level == 3 || level == 5)
                return "Avg";
            else if (level == 6 || level == 7)
                return "Good";
        } catch (Exception ignore) {
        }
        return "Bad";
    }
}
