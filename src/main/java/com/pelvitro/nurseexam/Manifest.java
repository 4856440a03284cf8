/*
 * Holds the name of the app's custom push-message permission.
 */
package com.pelvitro.nurseexam;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.pelvitro.nurseexam.permission.JPUSH_MESSAGE";
    }

}
