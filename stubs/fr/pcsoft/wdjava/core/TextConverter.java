// Stand-in for the fr.pcsoft.wdjava runtime: bytes to text in a named charset.
package fr.pcsoft.wdjava.core;

import java.io.UnsupportedEncodingException;

public class TextConverter
{
	public static String bytesToString(byte[] pBytes, String pCharset) throws UnsupportedEncodingException
	{
		return new String(pBytes, pCharset);
	}
}
