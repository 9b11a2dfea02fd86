// Stand-in for android.net.http.AndroidHttpClient (gone from the platform): the HTTP work is done by
// Apache httpclient 4.x, with the timeouts set through getParams() and the JVM's TLS settings.
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class AndroidHttpClient {
    private final HttpParams params = new BasicHttpParams();
    private final String userAgent;
    private CloseableHttpClient client;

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
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(HttpConnectionParams.getConnectionTimeout(params))
                .setSocketTimeout(HttpConnectionParams.getSoTimeout(params))
                .build();
        client = HttpClients.custom().useSystemProperties().setUserAgent(userAgent)
                .setDefaultRequestConfig(config).build();
        HttpResponse response = client.execute(request);
        if (response.getEntity() != null) {
            response.setEntity(new BufferedHttpEntity(response.getEntity()));
        }
        return response;
    }

    public void close() {
        if (client != null) {
            try {
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
