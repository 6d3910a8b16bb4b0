/*
 * Empty class whose only content is implementing the imported interface.
 */
package device.compat;

import z.b1_2;

public class DeviceCompatImpl implements b1_2 {
}
