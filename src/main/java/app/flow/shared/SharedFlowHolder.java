package app.flow.shared;

import flows.SharedFlowType;

import com.google.android.gms.internal.measurement.m4_2;

import app.remoteconfig.ConfigBuilderLambda;

public abstract class SharedFlowHolder {
    /**
     * Created once at class load from ConfigBuilderLambda.variant4 and shared by all readers.
     */
    public static final SharedFlowType sharedFlow = m4_2.H(ConfigBuilderLambda.variant4);
}
