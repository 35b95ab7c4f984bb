/*
 * Holds one Memory Calc question, its three addends and its answer options, and converts it to and
 * from a single text line so it can be stored with a paused round. The no-argument constructor
 * leaves a blank question for fromString to fill.
 */
package hashin.hashapps.braingames.games.memory_calc;

import java.util.LinkedList;
import java.util.List;

public class MemoryCalcQuestion {

    private int number_1;
    private int number_2;
    private int number_3;
    private List<Integer> options = new LinkedList<>();

    public MemoryCalcQuestion(){

    }

    public MemoryCalcQuestion(int number_1, int number_2, int number_3, List<Integer> options) {
        this.number_1 = number_1;
        this.number_2 = number_2;
        this.number_3 = number_3;
        // Stores the given list itself, so later changes to that list show in the question.
        this.options = options;
    }

    public int getNumber_1() {
        return number_1;
    }

    public void setNumber_1(int number_1) {
        this.number_1 = number_1;
    }

    public int getNumber_2() {
        return number_2;
    }

    public void setNumber_2(int number_2) {
        this.number_2 = number_2;
    }

    public int getNumber_3() {
        return number_3;
    }

    public void setNumber_3(int number_3) {
        this.number_3 = number_3;
    }

    public List<Integer> getOptions() {
        return options;
    }

    public void setOptions(List<Integer> answers) {
        this.options = answers;
    }

    // Format: number_1$number_2$number_3$option_1^option_2^...
    public String toString(){
        // Needs at least one option, since options.get(0) throws on an empty list. Addends 12, 30,
        // 7 with options 49, 45, 52, 60 give 12$30$7$49^45^52^60.
        String optionString = String.valueOf(options.get(0));
        for(int i=1;i<options.size();i++){
            optionString += "^"+String.valueOf(options.get(i));
        }
        return String.valueOf(number_1)+"$"+String.valueOf(number_2)+"$"+String.valueOf(number_3)+"$"+optionString;
    }

    public void fromString(String value){
        // '$' and '^' are regex metacharacters, hence the escapes; the options are rebuilt into a
        // new list in their saved order.
        String[] values = value.split("\\$");
        String[] options = values[3].split("\\^");
        this.options = new LinkedList<>();
        for(int i = 0; i<options.length; i++){
            this.options.add(Integer.parseInt(options[i]));
        }
        this.number_1 = Integer.parseInt(values[0]);
        this.number_2 = Integer.parseInt(values[1]);
        this.number_3 = Integer.parseInt(values[2]);

    }
}
