package app.speedtest2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreCalculatorTest {

    private final ScoreCalculator calculator = new ScoreCalculator(null);

    @Test
    public void goodDownloadTableAndBounds() {
        // download 8.0 is level 6 (Good), upload 3.5 level 7 (Good), ping 45 level 5 (Avg)
        assertEquals(Integer.valueOf(5), calculator.computeScore(8.0, 3.5, 45.0));
        // Good, Good, Bad (ping 80 is level 0)
        assertEquals(Integer.valueOf(3), calculator.computeScore(10.0, 3.5, 80.0));
        // Good, Avg (upload 1.5 is level 5), Good (ping 29.9)
        assertEquals(Integer.valueOf(4), calculator.computeScore(10.0, 1.5, 29.9));
        // Good, Bad (upload 0.256 is level 0), Bad
        assertEquals(Integer.valueOf(2), calculator.computeScore(10.0, 0.256, 100.0));
    }

    @Test
    public void averageDownloadTable() {
        // download 2.5 is level 5 (Avg); Good upload with Avg ping gives 4
        assertEquals(Integer.valueOf(4), calculator.computeScore(2.5, 3.5, 45.0));
        // Avg, Avg (upload 0.5 is level 3), Bad
        assertEquals(Integer.valueOf(3), calculator.computeScore(0.6, 0.5, 90.0));
    }

    @Test
    public void badDownloadCapsTheScoreAtTwo() {
        // download 0.512 is level 0 (Bad)
        assertEquals(Integer.valueOf(2), calculator.computeScore(0.512, 5.0, 10.0));
        assertEquals(Integer.valueOf(1), calculator.computeScore(0.1, 1.0, 100.0));
        assertEquals(Integer.valueOf(1), calculator.computeScore(0.1, 0.1, 45.0));
    }

    @Test
    public void levelsMapToRatings() {
        assertEquals("Bad", calculator.levelToRating(0));
        assertEquals("Avg", calculator.levelToRating(3));
        assertEquals("Good", calculator.levelToRating(6));
        assertEquals("Bad", calculator.levelToRating(4));
        assertEquals("Bad", calculator.levelToRating(null));
    }
}
