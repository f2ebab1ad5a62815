/*
 * Sends a GET to each command-line URL through one shared client with 2000 ms connect and socket
 * timeouts, and prints each status line. Each argument first passes UriHelper.mkUri, and a syntax
 * error there is printed before the loop moves on. A failure of the request itself goes through
 * ClientExceptionConverter and is printed as the converted class name and message, so one bad URL
 * never stops the rest.
 */
import com.vmware.exception.UriSyntaxException;
import com.vmware.exception.converter.ClientExceptionConverter;
import com.vmware.http.UriHelper;

import java.net.URI;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/** The caller's part: a GET for each URL given, reporting failures as the library's exceptions. */
public class Fetch {
    public static void main(String[] args) throws Exception {
        RequestConfig timeouts = RequestConfig.custom().setConnectTimeout(2000).setSocketTimeout(2000).build();
        // Proxy and similar settings come from JVM system properties, and try-with-resources
        // closes the client after the last URL.
        try (CloseableHttpClient client = HttpClients.custom().useSystemProperties()
                .setDefaultRequestConfig(timeouts).build()) {
            for (String url : args) {
                try {
                    URI uri = UriHelper.mkUri(url);
                    try (CloseableHttpResponse response = client.execute(new HttpGet(uri))) {
                        System.out.println(url + ": " + response.getStatusLine());
                    } catch (Exception e) {
                        Exception converted = ClientExceptionConverter.convertException(e);
                        System.out.println(url + ": " + converted.getClass().getSimpleName() + ": " + converted.getMessage());
                    }
                } catch (UriSyntaxException e) {
                    System.out.println(url + ": " + e);
                }
            }
        }
    }
}
