/*
 * An immutable field/value pair of strings, set once by the constructor and only read afterwards.
 */
package hashin.hashapps.braingames.core;

/**
 * One field/value row of the details table.
 */
public class Details {

    private String field;
    private String value;

    public Details(String field, String value) {
        this.field = field;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }
}
