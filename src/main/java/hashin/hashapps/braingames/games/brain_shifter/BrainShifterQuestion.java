package hashin.hashapps.braingames.games.brain_shifter;

/**
 * A number shown on one side in one colour, plus a text form used to save and restore a paused
 * game.
 */
public class BrainShifterQuestion {

    public static final int SIDE_LEFT = 0;
    public static final int COLOR_RED = 0;
    public static final int COLOR_GREEN = 1;

    private int number;
    private int side;
    private int color;

    public BrainShifterQuestion() {

    }

    public BrainShifterQuestion(int number, int side, int color) {
        this.number = number;
        this.side = side;
        this.color = color;
    }

    public int getNumber() {
        return number;
    }

    public int getSide() {
        return side;
    }

    public int getColor() {
        return color;
    }

    // Format: number$side$color
    public String toString() {
        return String.valueOf(number) + "$" + String.valueOf(side) + "$" + String.valueOf(color);
    }

    public void fromString(String value) {
        String[] values = value.split("\\$");
        this.number = Integer.parseInt(values[0]);
        this.side = Integer.parseInt(values[1]);
        this.color = Integer.parseInt(values[2]);
    }
}
