package com.pelvitro.nurseexam.util;

import java.util.regex.Pattern;

/**
 * 号码校验
 */
public class CardUtils {

    /**
     * 手机号: 11 digits starting with 1 and a second digit 3 to 9.
     */
    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
