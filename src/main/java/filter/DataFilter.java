/*
 * FilterBase subclass acting as a UriFilter, with a mutable value string that starts as null.
 */
package filter;

import base.FilterBase;

public final class DataFilter extends FilterBase implements UriFilter {
    public String value;
}
