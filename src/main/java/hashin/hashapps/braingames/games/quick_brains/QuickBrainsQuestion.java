package hashin.hashapps.braingames.games.quick_brains;

/**
 * A number and the digit sum shown for it, plus a text form used to save and restore a paused
 * game.
 */
public class QuickBrainsQuestion {

    private int number;
    private int sum;

    public QuickBrainsQuestion() {

    }

    public QuickBrainsQuestion(int number, int sum) {
        this.number = number;
        this.sum = sum;
    }

    public int getNumber() {
        return number;
    }

    public int getSum() {
        return sum;
    }

    // Format: number$sum
    public String toString() {
        return String.valueOf(number) + "$" + String.valueOf(sum);
    }

    public void fromString(String value) {
        String[] values = value.split("\\$");
        this.number = Integer.parseInt(values[0]);
        this.sum = Integer.parseInt(values[1]);
    }
}
