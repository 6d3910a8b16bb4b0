/*
 * Provides one shared java.util.logging Logger registered under the name okio.Okio.
 */
package app.encoding.base64;

import java.util.logging.Logger;

public abstract class OkioLogging {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
