/*
 * Checks whether a string reads as a Java-style number literal: an optional sign, then either hex
 * digits after 0x, or decimal digits with at most one point, an optional exponent and an optional
 * d, f or l suffix.
 */
package com.github.lanvetix.inputs.impl;

import com.github.lanvetix.inputs.EmptyableVerifier;

/**
 * 检测是否全部为数字
 */
public class NumericVerifier extends EmptyableVerifier {

	/**
	 * 检测响应允许为数字类型的字符串，允许小数点和科学计数法。
	 *
	 * @param str    检测的字符串
	 * @return 是否满足数字的条件
	 */
	public static boolean isNumeric(String str) {
		boolean ret = false;
		char[] chars = str.toCharArray();
		int sz = chars.length;
		int i = 0;
		if (chars[0] == '-' || chars[0] == '+') {
			i = 1;
		}
		// After 0x at least one character is required and each one must be a hex digit, so 0x1F
		// passes while 0x and 0xG fail.
		if (sz > i + 1 && chars[i] == '0' && chars[i + 1] == 'x') {
			i += 2;
			if (i == sz) {
				ret = false;
			} else {
				for (; i < chars.length; i++) {
					if ((chars[i] < '0' || chars[i] > '9')
							&& (chars[i] < 'a' || chars[i] > 'f')
							&& (chars[i] < 'A' || chars[i] > 'F')) {
						return ret;
					}
				}
				ret = true;
			}
			return ret;
		}

		// The loop judges every character but the last, which is checked alone below because only
		// the last position may carry a type suffix.
		sz = sz - 1;
		int p = 0;
		int s = 0;
		boolean d = false;
		boolean hasExp = false;
		for (; i < sz || (i < sz + 1 && p != 0 && !d); i++) {
			if (chars[i] >= '0' && chars[i] <= '9') {
				d = true;
				p = 0;
			} else if (chars[i] == '.') {
				if (s != 0 || hasExp) {
					return ret;
				}
				s++;
			} else if (chars[i] == 'e' || chars[i] == 'E') {
				if (hasExp || !d) {
					return ret;
				}
				p++;
				hasExp = true;
			} else if (chars[i] == '+' || chars[i] == '-') {
				if (p == 0) {
					return ret;
				}
				p = 0;
				d = false;
			} else {
				return ret;
			}
		}
		if (i < chars.length) {
			if (chars[i] >= '0' && chars[i] <= '9') {
				ret = true;
			} else if (chars[i] == 'e' || chars[i] == 'E') {
				ret = false;
			} else if (p == 0) {
				if (chars[i] == 'd' || chars[i] == 'D'
						|| chars[i] == 'f' || chars[i] == 'F') {
					ret = d;
				} else if (chars[i] == 'l'
						|| chars[i] == 'L') {
					// An l or L suffix is refused after an exponent, so 12L passes but 1e5L fails.
					ret = d && !hasExp;
				}
			}
		} else {
			ret = p == 0 && d;
		}
		return ret;
	}


	@Override
	public boolean performTestNotEmpty(String input) {
		return isNumeric(input);
	}

}
