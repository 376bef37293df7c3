package school;

import java.io.ByteArrayOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Part of the school-server stand-in: makes the files the school serves in memory - solid-colour PNGs for
 * its images, placeholder bytes for its APKs (a small zip) and lesson videos.
 */
final class Media {

	/** How a placeholder starts: then the path it was served at. */
	private static final String PLACEHOLDER = "placeholder for ";

	private Media() {
	}

	/** A width x height PNG of one colour ("#RRGGBB"). */
	static byte[] png(int width, int height, String color) throws IOException {
		int rgb = Integer.parseInt(color.substring(1), 16);
		byte[] row = new byte[1 + width * 3];
		for (int x = 0; x < width; x++) {
			row[1 + x * 3] = (byte) (rgb >> 16);
			row[2 + x * 3] = (byte) (rgb >> 8);
			row[3 + x * 3] = (byte) rgb;
		}
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(pixels);
		for (int y = 0; y < height; y++) {
			z.write(row);
		}
		z.close();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(header);
		h.writeInt(width);
		h.writeInt(height);
		h.write(new byte[] { 8, 2, 0, 0, 0 }); // 8 bits, RGB, deflate, no filter, no interlace
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(body.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		d.write(t);
		d.write(body);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(body);
		d.writeInt((int) crc.getValue());
	}

	/** Placeholder content for a file: a zip holding one text entry for an APK, else filler bytes. */
	static byte[] placeholder(String path, SchoolData.FileSpec spec) throws IOException {
		byte[] filler = new byte[spec.size];
		byte[] name = (PLACEHOLDER + path + "\n").getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < filler.length; i++) {
			filler[i] = name[i % name.length];
		}
		if (!path.endsWith(".apk")) {
			return filler;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.setLevel(0);
		zip.putNextEntry(new ZipEntry("placeholder.txt"));
		zip.write(filler);
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}

	/** The path a placeholder made above was served at, read back from a copy of it; null for any other file. */
	static String source(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			if (file.getName().endsWith(".apk")) {
				ZipInputStream zip = new ZipInputStream(in);
				in = zip;
				if (zip.getNextEntry() == null) {
					return null;
				}
			}
			String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
			return line != null && line.startsWith(PLACEHOLDER) ? line.substring(PLACEHOLDER.length()) : null;
		} finally {
			in.close();
		}
	}
}
