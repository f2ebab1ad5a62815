package com.vmware.exception.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.vmware.exception.CertificateMismatchException;
import com.vmware.exception.CommunicationException;
import com.vmware.exception.ConnectException;
import com.vmware.exception.ConnectTimeout;
import com.vmware.exception.ConnectionRefusedException;
import com.vmware.exception.DnsResolutionException;
import com.vmware.exception.GenericSSLException;
import com.vmware.exception.NoRouteToHostException;
import com.vmware.exception.ReadTimeoutException;
import com.vmware.exception.SSLHostnameVerificationException;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpHost;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.jupiter.api.Test;

class ClientExceptionConverterTest {

    /**
     * Checks the exact class, not a subclass, and that the original exception stays reachable as
     * the cause.
     */
    private static CommunicationException assertConverted(Class<?> expected, Exception e) {
        CommunicationException result = ClientExceptionConverter.convertException(e);
        assertEquals(expected, result.getClass());
        assertSame(e, result.getCause());
        return result;
    }

    private static HttpHostConnectException hostConnect(String causeMessage) {
        return new HttpHostConnectException(new java.net.ConnectException(causeMessage), new HttpHost("127.0.0.1", 1));
    }

    @Test
    void timeouts() {
        ConnectTimeoutException connect = new ConnectTimeoutException("connect timed out");
        // The cause is also a SocketTimeoutException, yet the connect timeout type is expected to
        // win over a read timeout.
        connect.initCause(new SocketTimeoutException("connect timed out"));
        assertEquals("connect timed out", assertConverted(ConnectTimeout.class, connect).getMessage());

        // A socket timeout found only as a cause still gives a read timeout, keeping the outer
        // message.
        IOException read = new IOException("wrapped", new SocketTimeoutException("Read timed out"));
        assertEquals("wrapped", assertConverted(ReadTimeoutException.class, read).getMessage());
    }

    @Test
    void connectFailures() {
        // The cause's message picks the subtype; an unrecognised message such as "Network is
        // unreachable" falls back to the plain connect type.
        assertConverted(NoRouteToHostException.class, hostConnect("No route to host"));
        assertConverted(ConnectException.class, hostConnect("Network is unreachable"));
        // Type and message are both found on the cause.
        assertConverted(ConnectionRefusedException.class, new IOException("wrapped", hostConnect("Connection refused")));
    }

    @Test
    void refusedGetOnLoopback() throws Exception {
        int port;
        // The port is bound and then released, so nothing should be listening when the GET runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            client.execute(new HttpGet("http://127.0.0.1:" + port + "/")).close();
            throw new AssertionError("the port should be closed");
        } catch (IOException e) {
            assertConverted(ConnectionRefusedException.class, e);
        }
    }

    @Test
    void dnsHost() {
        // The host is the text before ": ", here "nosuchhost.invalid"; a message without a colon
        // is used whole, and a null message gives "(unknown)".
        UnknownHostException resolver = new UnknownHostException("nosuchhost.invalid: Name or service not known");
        DnsResolutionException dns = (DnsResolutionException) assertConverted(DnsResolutionException.class,
                new IOException("wrapped", resolver));
        assertEquals("nosuchhost.invalid", dns.host);
        assertEquals("other.invalid", ((DnsResolutionException) ClientExceptionConverter.convertException(
                new UnknownHostException("other.invalid"))).host);
        assertEquals("(unknown)", ((DnsResolutionException) ClientExceptionConverter.convertException(
                new UnknownHostException())).host);
    }

    @Test
    void ssl() {
        // SSL failures are told apart only by message text; any other text becomes the generic
        // type.
        assertConverted(CertificateMismatchException.class, new SSLException(
                "Certificate seen on the network differs from the certificate we expected"));
        assertConverted(GenericSSLException.class, new SSLException("Received fatal alert: handshake_failure"));
        String hostname = "Certificate for <127.0.0.1> doesn't match any of the subject alternative names: [other.example]";
        SSLPeerUnverifiedException peer = new SSLPeerUnverifiedException(hostname);
        assertEquals(hostname, assertConverted(SSLHostnameVerificationException.class, peer).getMessage());
        assertConverted(SSLHostnameVerificationException.class, new IOException("wrapped", peer));
    }

    @Test
    void anythingElse() {
        // Anything unmatched becomes the base type with its message unchanged.
        IOException other = new IOException("Connection reset");
        assertEquals("Connection reset", assertConverted(CommunicationException.class, other).getMessage());
    }
}
