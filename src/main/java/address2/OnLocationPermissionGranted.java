/*
 * Event2 with no fields, named with the literal "OnLocationPermissionGranted".
 */
package address2;

public final class OnLocationPermissionGranted extends Event2
{
    public OnLocationPermissionGranted() {
        super("OnLocationPermissionGranted");
    }
}
