package mp;

import android.net.Uri;
import kotlinx.coroutines.flow.Flow;

/**
 * Read side of a keyed uri store: a screen asks for the flow of uris delivered under its key.
 */
public interface BucketLookup {
    Flow<Uri> bucketFor(String key);
}
