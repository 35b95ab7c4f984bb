/*
 * Holds one level record as plain mutable fields with a getter and setter for each, except id,
 * which can only be written. It is built either empty and filled through setters, or in one call
 * through the nine-argument constructor, whose parameters follow the field order. No value is
 * checked: price, reward and status accept any int, so keeping status to 1 or 0 is up to the
 * callers.
 */
package hashin.hashapps.braingames.core;

/**
 * One row of the levels table: a game's level with its unlock price, reward and status (1
 * unlocked, 0 locked).
 */
public class Level {

    private int id;
    private int levelNo;
    private String game;
    private String name;
    private String description;
    /**
     * Kept apart from levelNo; this class attaches no meaning to it and only stores and returns
     * it.
     */
    private int levelValue;
    private int price;
    private int reward;
    /**
     * An int rather than a boolean; the 1/0 convention is not enforced here.
     */
    private int status;

    public Level() {
    }

    public Level(int id, int levelNo, String game, String name, String description, int levelValue,
                 int price, int reward, int status) {
        this.id = id;
        this.levelNo = levelNo;
        this.game = game;
        this.name = name;
        this.description = description;
        this.levelValue = levelValue;
        this.price = price;
        this.reward = reward;
        this.status = status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(int levelNo) {
        this.levelNo = levelNo;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
