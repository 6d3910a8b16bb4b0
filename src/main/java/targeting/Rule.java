/*
 * Base for rules: declares a synchronous match, a suspendable match, a suspendable load and a text
 * description.
 */
package targeting;

import kotlin.coroutines.Continuation;

public abstract class Rule {

    public abstract boolean matches(Segment segment);

    public abstract Object matchesAsync(Segment segment, Continuation completion);

    public abstract Object loadAsync(Continuation completion);

    public abstract String describe();

}
