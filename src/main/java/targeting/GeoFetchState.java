/*
 * Three states: fetched successfully, fetch failed, or not yet fetched.
 */
package targeting;

public enum GeoFetchState {
    GEO_FETCH_SUCCESS, GEO_FETCH_ERROR, GEO_NOT_FETCHED
}
