/*
 * Interface that declares no members of its own and only extends another.
 */
package device.compat;

import z.b1_2;

public interface DeviceCompatMarker extends b1_2 {}
