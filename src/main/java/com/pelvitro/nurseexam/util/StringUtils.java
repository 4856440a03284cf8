/*
 * Null-tolerant string helpers: trimmed blank checks, null-to-empty conversion, lenient long
 * parsing and decimal formatting that rounds down.
 */
package com.pelvitro.nurseexam.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtils {

	public static boolean isBlank(String src) {
		return null == src || "".equals(src.trim());
	}

	public static boolean isNullOrEmpty(String string) {
		if (string == null || string.trim().equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * 转换成为不为空的字符串
	 * @param string
	 * @return
	 */
	public static String convertNull(String string) {
		if (string == null ) {
			return "";
		}
		return string;
	}

	/**
	 * 字符串转换成long类型的数据
	 *
	 * @param obj
	 * @return
	 */
	public static long toLong(String obj) {
		try {
			// Any parse failure, including null or "12a", returns 0, which can't be told apart
			// from a real zero.
			return Long.parseLong(obj);
		} catch (Exception e) {
		}
		return 0;
	}

	/*** 按给定格式向下取整格式化*/
	public static String moneyDouble(double value, String pattern) {
		DecimalFormat df = new DecimalFormat(pattern);
		// FLOOR rounds toward negative infinity, so with "0.00" the value 3.459 gives "3.45" and
		// -3.451 gives "-3.46".
		df.setRoundingMode(RoundingMode.FLOOR);

		return df.format(value);
	}

}
