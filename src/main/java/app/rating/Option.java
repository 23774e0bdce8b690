/*
 * Immutable name and value pair, the element type of the rating option lists.
 */
package app.rating;

public class Option {
    public final String name;
    public final String value;

    public Option(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
