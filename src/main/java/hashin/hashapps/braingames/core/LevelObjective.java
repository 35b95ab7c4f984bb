/*
 * Links one objective to a level with its coin reward; the three values are set in the constructor
 * and only read afterwards, since there are no setters.
 */
package hashin.hashapps.braingames.core;

public class LevelObjective {



    private int level;
    private int objective_id;
    private int reward;

    public LevelObjective(int level, int objective_id, int reward) {
        this.level = level;
        this.objective_id = objective_id;
        this.reward = reward;
    }

    public int getLevel() {
        return level;
    }

    public int getObjective_id() {
        return objective_id;
    }

    public int getReward() {
        return reward;
    }


}
