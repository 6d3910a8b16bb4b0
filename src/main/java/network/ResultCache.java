/*
 * Holds a single static, untyped HashMap shared by every user of the class.
 */
package network;

import java.util.HashMap;

public abstract class ResultCache {

    public static final HashMap cache = new HashMap();
}
