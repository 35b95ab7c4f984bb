/*
 * Holds one objective record as plain mutable fields, each with a getter and setter, including id.
 * It is built either empty and filled through setters, or in one call through the nine-argument
 * constructor, whose parameters follow the field order. Nothing is validated or interpreted: the
 * type string and the target value are only stored together for callers to read.
 */
package hashin.hashapps.braingames.core;

/**
 * One row of the objectives table: a goal of a game's level, its type and target value, the coin
 * reward and its status (1 completed, 0 open).
 */
public class Objective {

    private int id;
    private String game;
    private int level;
    private String name;
    private String description;
    /**
     * Free text; this class never compares it against a fixed set of types.
     */
    private String type;
    private int value;
    private int reward;
    /**
     * An int rather than a boolean, so the 1/0 convention depends on the code that writes it.
     */
    private int status;

    public Objective() {
    }

    public Objective(int id, String game, int level, String name, String description, String type,
                     int value, int reward, int status) {
        this.id = id;
        this.game = game;
        this.level = level;
        this.name = name;
        this.description = description;
        this.type = type;
        this.value = value;
        this.reward = reward;
        this.status = status;
    }

    public int getId() {
        return id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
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
