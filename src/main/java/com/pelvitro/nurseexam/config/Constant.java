package com.pelvitro.nurseexam.config;

/**
 * 全局常量
 */
public class Constant {

    /**
     * The last choice made in a PointOutDilog dialog: true for the confirming button.
     */
    public static boolean ISCHECK = false;
}
