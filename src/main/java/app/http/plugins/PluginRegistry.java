/*
 * Holds an installed list, a pending list and a flag that starts as true.
 */
package app.http.plugins;

import java.util.ArrayList;

public final class PluginRegistry {
    public final ArrayList installed = new ArrayList();
    public final ArrayList pending = new ArrayList();
    public boolean enabled = true;
}
