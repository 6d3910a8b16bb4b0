/*
 * Holds one static, shared set of two model strings, SM-A520W and MOTOG3.
 */
package device.compat;

import java.util.Arrays;
import java.util.HashSet;

import z.b1_2;

public class DeviceCompat  implements b1_2 {

  public static final HashSet blockedModels = new HashSet(Arrays.asList(new String[]{"SM-A520W", "MOTOG3"}));

}
