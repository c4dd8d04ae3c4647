/*
 * Accepts input made only of digits, spaces and hyphens whose 13 to 19 remaining digits pass the
 * Luhn checksum.
 */
package com.github.lanvetix.inputs.impl;

import com.github.lanvetix.inputs.EmptyableVerifier;

import java.util.regex.Pattern;

/**
 * 银行卡检测，采用“卢恩检查算法”，Luhn check algorithm
 */
public class BlankCardVerifier extends EmptyableVerifier {

	/** 卢恩校验算法 */
	private static boolean matchLuhn (String cardNo, int len) {
		int sum = 0;
		boolean alternate = false;
		// Scans from the rightmost digit and doubles every second one; a doubled value above 9
		// becomes its digit sum, so 7 doubles to 14 and (14 % 10) + 1 gives 5.
		for (int i = len - 1; i >= 0; i--) {
			int digit = Integer.parseInt(String.valueOf(cardNo.charAt(i)), 10);
			if (alternate) {
				digit *= 2;
				if (digit > 9) {
					digit = (digit % 10) + 1;
				}
			}
		    sum += digit;
		    alternate = !alternate;
		}
		return sum % 10 == 0;
	}

	@Override
	public boolean performTestNotEmpty(String input) {
		boolean ret = false;
		if (Pattern.compile("[\\d -]*").matcher(input).matches()) {
			String digits = input.replaceAll("\\D", "");
			int len = digits.length();
			if (13 <= len && len <= 19) {
				ret = matchLuhn(digits, len);
			}
		}
		return ret;
	}
	
}
