// Stand-in for android.net.http.AndroidHttpClient (gone from the platform): sends the Apache request through the
// JDK's HttpURLConnection, with the timeouts set through getParams() and the JVM's TLS settings. (Apache's own
// client cannot run here: android-all carries older copies of some of its classes.)
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class AndroidHttpClient {
    /**
     * These params start with no timeouts, which HttpURLConnection takes as no limit; the
     * platform's newInstance sets 60-second connection and socket timeouts.
     */
    private final HttpParams params = new BasicHttpParams();
    private final String userAgent;
    private HttpURLConnection connection;

    private AndroidHttpClient(String userAgent) {
        this.userAgent = userAgent;
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        // HttpURLConnection follows redirects by default, whereas the platform client turns
        // redirects off and returns them to the caller.
        connection = (HttpURLConnection) request.getURI().toURL().openConnection();
        connection.setConnectTimeout(HttpConnectionParams.getConnectionTimeout(params));
        connection.setReadTimeout(HttpConnectionParams.getSoTimeout(params));
        connection.setRequestMethod(request.getMethod());
        connection.setRequestProperty("User-Agent", userAgent);
        for (Header header : request.getAllHeaders()) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        if (request instanceof HttpEntityEnclosingRequest && ((HttpEntityEnclosingRequest) request).getEntity() != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                ((HttpEntityEnclosingRequest) request).getEntity().writeTo(out);
            }
        }
        int status = connection.getResponseCode();
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, connection.getResponseMessage());
        try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            response.setEntity(new ByteArrayEntity(in == null ? new byte[0] : in.readAllBytes()));
        }
        return response;
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
