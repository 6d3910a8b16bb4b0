/*
 * Three states for segmentation data: success, error, or not fetched.
 */
package targeting;

public enum SegmentationFetchState {
    SEGMENTATION_FETCH_SUCCESS, SEGMENTATION_FETCH_ERROR, SEGMENTATION_NOT_FETCHED
}
