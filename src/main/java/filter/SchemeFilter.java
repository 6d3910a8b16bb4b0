package filter;

/**
 * Filter subtype with no members; UriFilter extends it.
 */
public interface SchemeFilter extends Filter {
}
