/*
 * Exposes one permission-name string constant, nested under Manifest.permission, for code to
 * reference.
 */
package com.alnotor.car.kang;

public final class Manifest {
    public static final class permission {
        public static final String bridge = "com.alnotor.car.kang.andpermission.bridge";
    }
}
