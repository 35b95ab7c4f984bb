/*
 * Keeps the player's per-game levels, coin balance and lifetime coin total in the Database as
 * decimal strings under fixed keys, parsing to int on every read and formatting on every write.
 * Nothing is cached, so each getter reads the store afresh. Crediting coins also raises the
 * lifetime total, while debiting changes only the balance.
 */
package hashin.hashapps.braingames.model;

import android.content.Context;

import hashin.hashapps.braingames.common.Globals;

public class Info {

    private Database db;

    public Info (Context context) {
        db = new Database(context);
    }

    public int getQuickBrainsLevel() {

        String sLevel = db.getDetails("QUICK_BRAINS_LEVEL");
        // If the stored text is not a decimal integer, Integer.parseInt throws
        // NumberFormatException; the other getters share this behaviour.
        return Integer.parseInt(sLevel);
    }

    public void setQuickBrainsLevel(int level) {

        String sLevel = String.valueOf(level);
        db.setDetails("QUICK_BRAINS_LEVEL", sLevel);
    }

    public int getMemoryCalcLevel() {

        String sLevel = db.getDetails("MEMORY_CALC_LEVEL");
        return Integer.parseInt(sLevel);
    }

    public void setMemoryCalcLevel(int level) {

        String sLevel = String.valueOf(level);
        db.setDetails("MEMORY_CALC_LEVEL", sLevel);
    }

    public int getNumberSliderLevel() {

        String sLevel = db.getDetails("NUMBER_SLIDER_LEVEL");
        return Integer.parseInt(sLevel);
    }

    public void setNumberSliderLevel(int level) {

        String sLevel = String.valueOf(level);
        db.setDetails("NUMBER_SLIDER_LEVEL", sLevel);
    }

    /**
     * Any game name other than the three known ones yields 0 rather than an error; a null name
     * throws NullPointerException from equals.
     */
    public int getCurrentLevel(String game) {

        if (game.equals(Globals.GAME_QUICK_BRAINS)) {
            return getQuickBrainsLevel();
        } else if (game.equals(Globals.GAME_MEMORY_CALC)) {
            return getMemoryCalcLevel();
        } else if (game.equals(Globals.GAME_NUMBER_SLIDER)) {
            return getNumberSliderLevel();
        }

        return 0;
    }

    public int getCoinsValue() {

        String sCoinVal = db.getDetails("COINS");
        int coinVal = Integer.parseInt(sCoinVal);

        return coinVal;
    }

    /**
     * The lifetime total is raised before the balance is read, so crediting 5 to a balance of 10
     * adds 5 to the total and returns 15.
     */
    public int creditCoins(int coins) {
        addToTotalCoinsCollected(coins);

        String sCoinVal = db.getDetails("COINS");
        int coinVal = Integer.parseInt(sCoinVal);

        coinVal += coins;
        db.setDetails("COINS", String.valueOf(coinVal));

        return coinVal;
    }

    /**
     * Nothing compares the amount with the balance, so debiting 5 from 3 stores and returns -2.
     */
    public int debitCoins(int coins) {

        String sCoinVal = db.getDetails("COINS");
        int coinVal = Integer.parseInt(sCoinVal);

        coinVal -= coins;
        db.setDetails("COINS", String.valueOf(coinVal));

        return coinVal;
    }

    public int getTotalCoinsCollected() {
        String coins = db.getDetails("TOTAL_COINS_COLLECTED");
        return Integer.parseInt(coins);
    }

    /**
     * This is a separate read, add and write of the total, independent of the COINS key.
     */
    public void addToTotalCoinsCollected(int coins) {
        int totalCoins = getTotalCoinsCollected();
        totalCoins += coins;

        db.setDetails("TOTAL_COINS_COLLECTED", String.valueOf(totalCoins));

    }
}
