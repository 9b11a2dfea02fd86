// multipart/form-data for the replacement server: text parts become params, file parts become files.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    static void parse(String contentType, byte[] body, StubServer.Request request) {
        int at = contentType.indexOf("boundary=");
        String boundary;
        if (at >= 0) {
            boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        } else {
            // A client that set the header itself dropped the boundary: the body's first line holds it.
            int end = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            boundary = new String(body, 0, end < 0 ? body.length : end, StandardCharsets.ISO_8859_1);
        }
        byte[] marker = boundary.getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headStart = start + marker.length + 2;
            int next = indexOf(body, marker, headStart);
            int split = indexOf(body, headEnd, headStart);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String head = new String(body, headStart, split - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + 4, next - 2);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) {
                    request.files.put(name.group(1), content);
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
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
