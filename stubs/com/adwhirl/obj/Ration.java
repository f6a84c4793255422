/* Stand-in for AdWhirl's Ration (com.adwhirl.obj): one ad network's share, with the key its adapter uses. */
package com.adwhirl.obj;

public class Ration {
	public String key;
}
