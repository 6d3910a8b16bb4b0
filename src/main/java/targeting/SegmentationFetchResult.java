/*
 * Has the same three constants as SegmentationFetchState: success, error, not fetched.
 */
package targeting;

public enum SegmentationFetchResult {
    SEGMENTATION_FETCH_SUCCESS, SEGMENTATION_FETCH_ERROR, SEGMENTATION_NOT_FETCHED
}
