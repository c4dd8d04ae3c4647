/*
 * Receives either a list of result strings or an error code and message.
 */
package com.velvalia.hcicloudui.hwr;

import java.util.ArrayList;

public interface JTHwrListener {

	void onResult(ArrayList<String> string);

	void onError(int errorCode, String errorInfo);
	
}
