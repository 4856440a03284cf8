/*
 * Declares an empty class with no fields or methods of its own beyond those inherited from Object.
 */
package com.pelvitro.nurseexam.bean;

public class TidaanBean {
}
