/*
 * FilterBase subclass and ActionFilter whose mutable value starts as "*".
 */
package filter;

import base.FilterBase;

public final class WildcardActionFilter extends FilterBase implements ActionFilter {
    public String value = "*";
}
