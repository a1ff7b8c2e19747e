package com.pelredor.tpe;

import com.pelredor.tpe.enumeration.EnvironmentType;

/**
 * The build's settings, as the Android build would generate them: the environment this build reports to
 * (App and SemaTextTree read it; a TESTING build plants no SemaTextTree).
 */
public final class BuildConfig {
    public static final EnvironmentType EnvironmentType = com.pelredor.tpe.enumeration.EnvironmentType.DEVELOPMENT;
}
