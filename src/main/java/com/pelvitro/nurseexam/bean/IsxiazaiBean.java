package com.pelvitro.nurseexam.bean;

/**
 * Globally shared download-state flag.
 */

public class IsxiazaiBean {
    /**
     * Static and mutable: every reader sees the last write, and it starts false.
     */
    public static boolean isxiaz;
}
