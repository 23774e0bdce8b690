package app.gallery;

/**
 * A base type of item in the list.
 */
public class ListItem {
}
