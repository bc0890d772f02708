// Reads a multipart/form-data request body into its parts, for the stand-in servers that take uploads.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultipartForm {

	/** One part: its field name, file name and type (null for plain fields) and its bytes. */
	public static final class Part {
		public final String name, fileName, contentType;
		public final byte[] data;

		Part(String name, String fileName, String contentType, byte[] data) {
			this.name = name;
			this.fileName = fileName;
			this.contentType = contentType;
			this.data = data;
		}

		public String text() {
			return new String(data, StandardCharsets.UTF_8);
		}
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
	private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

	private MultipartForm() {
	}

	/** The parts by field name, in body order; empty when the body is not multipart/form-data. */
	public static Map<String, Part> parse(String contentType, byte[] body) {
		Map<String, Part> parts = new LinkedHashMap<>();
		Matcher boundary = contentType == null ? null : BOUNDARY.matcher(contentType);
		if (boundary == null || !contentType.startsWith("multipart/form-data") || !boundary.find()) {
			return parts;
		}
		byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headersStart = start + delimiter.length;
			if (headersStart + 2 > body.length || (body[headersStart] == '-' && body[headersStart + 1] == '-')) {
				break;
			}
			headersStart += 2;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			int next = indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			Matcher name = NAME.matcher(headers);
			Matcher fileName = FILE_NAME.matcher(headers);
			String type = null;
			for (String line : headers.split("\r\n")) {
				if (line.toLowerCase().startsWith("content-type:")) {
					type = line.substring(13).trim();
				}
			}
			if (name.find()) {
				parts.put(name.group(1), new Part(name.group(1), fileName.find() ? fileName.group(1) : null, type,
						Arrays.copyOfRange(body, headersEnd + 4, next)));
			}
			start = next + 2;
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
