package com.pelvitro.nurseexam.bean;

/**
 * Shop banner answer. Only its return_code is looked at.
 */
public class ShopBean {

}
