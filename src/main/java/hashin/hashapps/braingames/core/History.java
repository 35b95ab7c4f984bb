/*
 * Holds one history record as plain mutable fields. It can be built empty and filled through
 * setters, or built in one call with the five-argument constructor, whose parameters follow the
 * field order. The id can be written but has no getter here. The date is kept as text and never
 * parsed, so its format is whatever the caller stores.
 */
package hashin.hashapps.braingames.core;

/**
 * One finished game in the history table: its game, level, score and date (dd-MM-yyyy).
 */
public class History {

    private int id;
    private String game;
    private int level;
    private int score;
    private String date;

    public History() {
    }

    public History(int id, String game, int level, int score, String date) {
        this.id = id;
        this.game = game;
        this.level = level;
        this.score = score;
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
