/*
 * JUnit 5 tests that pin down UriHelper: mkUri and mkUrl return the parsed address or throw
 * UriSyntaxException or UrlSyntaxException, whose uri or url field holds the rejected text. The
 * part-based overloads default the scheme to https and the path to "/". A port of -1 becomes 443
 * under https and is left out under http.
 */
package com.vmware.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vmware.exception.UriSyntaxException;
import com.vmware.exception.UrlSyntaxException;

import java.net.URI;

import org.junit.jupiter.api.Test;

class UriHelperTest {

    @Test
    void mkUriChecksAddresses() {
        assertEquals(URI.create("http://example.com:8080/a?b=c"), UriHelper.mkUri("http://example.com:8080/a?b=c"));
        // The space in the host makes parsing fail, and the exception carries the input string
        // unchanged.
        assertEquals("http://bad host/", assertThrows(UriSyntaxException.class,
                () -> UriHelper.mkUri("http://bad host/")).uri);
        // Legal as a URI, but not a URL.
        assertEquals("relative/path", assertThrows(UriSyntaxException.class,
                () -> UriHelper.mkUri("relative/path")).uri);
    }

    @Test
    void mkUriBuildsFromParts() {
        assertEquals(URI.create("https://example.com:443/"), UriHelper.mkUri("example.com", -1));
        assertEquals(URI.create("https://example.com:8443/p"), UriHelper.mkUri("example.com", 8443, "/p"));
        assertEquals(URI.create("http://example.com:80/"), UriHelper.mkUri("http", "example.com", 80));
        assertEquals(URI.create("http://example.com/"), UriHelper.mkUri("http", "example.com", -1));
        // The reported text is host and defaulted port, not a full URI: "bad host" with -1 under
        // https gives "bad host:443".
        assertEquals("bad host:443", assertThrows(UriSyntaxException.class,
                () -> UriHelper.mkUri("https", "bad host", -1, "/")).uri);
    }

    @Test
    void mkUrlChecksAndBuilds() {
        assertEquals("http://example.com/a", UriHelper.mkUrl("http://example.com/a").toString());
        assertEquals("no-scheme", assertThrows(UrlSyntaxException.class, () -> UriHelper.mkUrl("no-scheme")).url);
        assertEquals("http://bad host/", assertThrows(UrlSyntaxException.class,
                () -> UriHelper.mkUrl("http://bad host/")).url);
        assertEquals("https://example.com:443/", UriHelper.mkUrl("example.com", -1).toString());
        // As with mkUri, the failure names only host and port, here "bad host:80".
        assertEquals("bad host:80", assertThrows(UrlSyntaxException.class, () -> UriHelper.mkUrl("bad host", 80)).url);
    }
}
