// Stand-in for the fr.pcsoft.wdjava runtime: reads a file's bytes.
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.Holder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class FileUtils
{
	/** The bytes after the byte order mark, whose encoding goes in pEncodage (null without one). */
	public static byte[] readBytes(String pChemin, Holder<FileEncoding> pEncodage) throws IOException
	{
		byte[] octets = Files.readAllBytes(Paths.get(pChemin));
		for (FileEncoding encodage : FileEncoding.values())
		{
			boolean marque = octets.length >= encodage.marque.length;
			for (int i = 0; marque && i < encodage.marque.length; i++)
				marque = (octets[i] & 0xFF) == encodage.marque[i];
			if (marque)
			{
				pEncodage.setValue(encodage);
				return Arrays.copyOfRange(octets, encodage.marque.length, octets.length);
			}
		}
		return octets;
	}
}
