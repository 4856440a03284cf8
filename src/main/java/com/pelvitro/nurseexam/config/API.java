/*
 * Two public, non-final static base addresses that any code can reassign.
 */
package com.pelvitro.nurseexam.config;

/**
 *
 * 功能:地址
 */

public class API {
    public static String HTTPZB = "http://203.0.113.1/medicaln/";
    public static String HTTP = "http://api.example/medical/";
}
