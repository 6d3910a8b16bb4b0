/*
 * Four string tests: contains, does not contain, starts with, ends with.
 */
package targeting;

public enum StringMatchMode {
    SUBSTRING,
    NOT_SUBSTRING,
    STARTS_WITH,
    ENDS_WITH
}
