/*
 * Answers function-descriptor queries from two abstract sources: visibility and primary status
 * come from getOriginalDescriptor, inline and external flags are read from getContainerDescriptor
 * cast to ji.m0_2, and suspend, infix and operator return false while the extension receiver is
 * null.
 */
package reflect.descriptors;

public abstract class FunctionDescriptorBase extends DescriptorBase implements xh.g_2 {
    @Override
    public final DescriptorVisibility getVisibility() {
        return getOriginalDescriptor().visibility;
    }

    @Override
    public final bi.f_2 getExtensionReceiver() {
        return null;
    }

    @Override
    public final boolean isSuspend() {
        // getClass only forces a null check on the container, so a null container throws a
        // NullPointerException before false is returned.
        getContainerDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        // A container that is not a ji.m0_2 makes this and isExternal throw ClassCastException.
        return ((ji.m0_2) getContainerDescriptor()).i;
    }

    @Override
    public final boolean isExternal() {
        return ((ji.m0_2) getContainerDescriptor()).f;
    }

    @Override
    public final boolean isInfix() {
        getContainerDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isOperator() {
        getContainerDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isPrimary() {
        return getOriginalDescriptor().isPrimary();
    }

    public abstract gi.p0_2 getContainerDescriptor();

    public abstract DescriptorImpl getOriginalDescriptor();
}
