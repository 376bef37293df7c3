/*
 * Stand-in for the umeng push SDK's message: the custom payload and the extra key/value pairs.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

	public String custom;

	public Map<String, String> extra = new HashMap<String, String>();
}
