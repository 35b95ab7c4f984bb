/*
 * Base for each brain game: it binds an Android context to one game key and routes level,
 * high-score, objective and coin queries for that key to the Database model. Every method builds a
 * new Database from the context on each call, so the object holds no connection. Its only changing
 * state is earnedCoins, which addCompletedGame sets and getEarnedCoins reads. The no-op pause
 * hooks at the end are defaults that game subclasses override or overload.
 */
package hashin.hashapps.braingames.core;

import android.content.Context;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class Game {


    protected Context context;

    /**
     * Game key passed to every Database query; it also picks the coin formula in addCompletedGame.
     */
    private String game;

    private int earnedCoins = 0;

    public Game(Context context, String game){
        this.context = context;
        this.game = game;
    }

    public int getLevel(){
        Database db = new Database(context);
        return db.getCurrentLevel(game);
    }
    public void setLevel(int level){
        Database db = new Database(context);
        db.setCurrentLevel(game,level);
    }
    public Level getLevelDetails(int level){
        Database db = new Database(context);
        return db.getLevelDetails(level,game);
    }

    /**
     * Pays and records a finished round. The level reward plus a score bonus is credited at once;
     * then the Database records the round and returns objectives, whose rewards are added to
     * earnedCoins but are not passed to creditCoins here.
     */
    public List<Objective> addCompletedGame(int noCorrect, int noWrong, int time, int score){
        Database db = new Database(context);
        // The reward comes from the level currently stored for this game, so a setLevel before
        // this call changes the payout.
        Level levelDetails = getLevelDetails(getLevel());
        // earnedCoins starts again for each game, so a second game on the same instance is not
        // paid the first one's coins again.
        earnedCoins = levelDetails.getReward(); // add level reward
        int addCoins = 0;
        // The number slider pays max(0, 1500 - 3*score), so score 200 pays 900 and any score of
        // 500 or more pays 0. Every other game pays 5*score, so score 40 pays 200.
        if(!game.equals(Globals.GAME_NUMBER_SLIDER)) {
            addCoins += score * 5;
        } else {
            addCoins += (1500-score*3)>0?(1500-score*3):0;
        }
        earnedCoins += addCoins;
        db.creditCoins(earnedCoins);
        List<Objective> objectives = db.addCompletedGame(game,noCorrect,noWrong,time,score);
        for(Objective obj:objectives){
            earnedCoins += obj.getReward();
        }
        return objectives;
    }

    public int getEarnedCoins(){
        return earnedCoins;
    }

    public List<History> getHighscores(String sort) {
        Database db = new Database(context);
        return db.getHighscores(game,sort);
    }

    public int getFinishedGameCount() {
        Database db = new Database(context);
        return db.getFinishedGamesCount(game);
    }

    public List<Objective> getObjectives(int level) {
        Database db = new Database(context);
        List<Objective> objectives = db.getAllObjectives(game, level);
        return objectives;
    }

    public int changeObjectiveStatus(Objective objective, int status) {
        Database db = new Database(context);
        return db.changeObjectiveStatus(objective,status);
    }


    public List<Level> getLevels() {
        Database db = new Database(context);
        return db.getAllLevels(game);
    }

    public boolean unblockLevel(int level){
        Database db = new Database(context);
        return db.unblockLevel(game,level);
    }

    /**
     * A game that keeps no saved round: not paused, saves nothing, 0 seconds, nothing to clear.
     */
    public boolean isPaused() {
        return false;
    }

    public void pause(int timer) {
    }

    public int getPausedGame() {
        return 0;
    }

    public void resume() {
    }
}
