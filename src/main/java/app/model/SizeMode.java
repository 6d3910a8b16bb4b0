package app.model;

import a0.q_2;

public final class SizeMode extends q_2 {
    /**
     * Two identity-compared singletons; no state distinguishes them.
     */
    public static final SizeMode FIXED = new SizeMode();
    public static final SizeMode FILL = new SizeMode();
}
