// Stand-in for the fr.pcsoft.wdjava runtime: the encoding a text file's byte order mark gives.
package fr.pcsoft.wdjava.file;

public enum FileEncoding
{
	UTF8("UTF-8", 0xEF, 0xBB, 0xBF), UTF16LE("UTF-16LE", 0xFF, 0xFE), UTF16BE("UTF-16BE", 0xFE, 0xFF);

	private final String charset;
	final int[] marque;

	FileEncoding(String pCharset, int... pMarque)
	{
		charset = pCharset;
		marque = pMarque;
	}

	public String getCharsetName()
	{
		return charset;
	}
}
