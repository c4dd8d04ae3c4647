/*
 * Fails input that Texts.isEmpty reports as empty or that holds only whitespace; any other string
 * passes.
 */
package com.github.lanvetix.inputs.impl;

import com.github.lanvetix.inputs.Texts;
import com.github.lanvetix.inputs.Verifier;

/**
 * 检测文本是否为空白字符串。<br/>
 * 空白字符串：空白的字符串，只包含空格或其它空白字符（\n、\t、\s...）
 *
 */
public class NotBlankVerifier implements Verifier {

	@Override
	public boolean perform(String input) {
		return !Texts.isEmpty(input) && !Texts.regexMatch(input, "^\\s*$");
	}

}
