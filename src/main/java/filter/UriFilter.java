package filter;

/**
 * Filter that is also a SchemeFilter, adding no members; DataFilter implements it.
 */
public interface UriFilter extends Filter, SchemeFilter {
}
