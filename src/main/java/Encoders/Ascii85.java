/*
 * Ascii85 of a string's UTF-8 bytes, without the <~ ~> delimiters: each 4 bytes become 5
 * characters from '!' to 'u', four zero bytes become 'z', and a last partial group is padded.
 */
package Encoders;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Ascii85 {

	public static String encode(String text) {
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < data.length; i += 4) {
			int count = Math.min(4, data.length - i);
			long word = 0;
			for (int j = 0; j < 4; j++) {
				word = (word << 8) | (j < count ? data[i + j] & 0xFF : 0);
			}
			if (word == 0 && count == 4) {
				out.append('z');
				continue;
			}
			char[] group = new char[5];
			for (int j = 4; j >= 0; j--) {
				group[j] = (char) ('!' + word % 85);
				word /= 85;
			}
			// a partial group of n bytes keeps n + 1 characters
			out.append(group, 0, count + 1);
		}
		return out.toString();
	}

	public static String decode(String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		long word = 0;
		int count = 0;
		for (char c : text.toCharArray()) {
			if (c == 'z' && count == 0) {
				out.write(new byte[4], 0, 4);
			} else if (c >= '!' && c <= 'u') {
				word = word * 85 + (c - '!');
				if (++count == 5) {
					writeWord(out, word, 4);
					word = 0;
					count = 0;
				}
			}
		}
		if (count > 0) {
			// pad the last group with 'u' and keep count - 1 bytes
			for (int j = count; j < 5; j++) {
				word = word * 85 + 84;
			}
			writeWord(out, word, count - 1);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void writeWord(ByteArrayOutputStream out, long word, int bytes) {
		for (int k = 0; k < bytes; k++) {
			out.write((int) (word >> (24 - 8 * k)));
		}
	}
}
