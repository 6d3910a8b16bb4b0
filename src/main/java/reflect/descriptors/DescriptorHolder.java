/*
 * Declares one accessor through which implementers expose a gi.j_2 descriptor.
 */
package reflect.descriptors;

public interface DescriptorHolder {
    gi.j_2 getDescriptor();
}
