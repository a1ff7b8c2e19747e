/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.pelredor.tpe;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelredor.tpe.permission.C2D_MESSAGE";
    }
}
