/*
 * Creates an l4_2 from a context, camera settings and a set of pending results. Any
 * CameraAccessException from its constructor is rethrown wrapped in a CameraSessionException, so
 * callers handle one checked type.
 */
package bridge;

import android.content.Context;

import app.profile3.CameraAccessException;
import app.profile3.CameraSessionException;

import camera.CameraSettings;

import com.google.android.gms.internal.measurement.l4_2;

import java.util.LinkedHashSet;

public final class CameraSessionFactory {
    public static l4_2 create(Context context, CameraSettings config, LinkedHashSet pendingResults) throws CameraSessionException {
        try {
            return new l4_2(context, config, pendingResults);
        } catch (CameraAccessException e) {
            throw new CameraSessionException(e);
        }
    }
}
