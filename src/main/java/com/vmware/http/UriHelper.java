package com.vmware.http;

import com.vmware.exception.UriSyntaxException;
import com.vmware.exception.UrlSyntaxException;

import java.net.URI;
import java.net.URL;

/**
 * Builds URIs and URLs and rejects any that cannot convert to the other form; every failure
 * surfaces as an unchecked syntax exception.
 */
public class UriHelper {
    /**
     * Given a string uri. Verify that the specified uri is legal.
     *
     * @param uri to be checked
     * @throws UriSyntaxException if the uri has syntax problems
     * @return URI converted from the given string uri
     */
    public static URI mkUri(String uri) {
        try {
            // A null or relative uri fails inside the try, so it also ends up as
            // UriSyntaxException.
            URI result = new URI(uri);

            // Check that the URI can also be converted to a URL.
            result.toURL();
            return result;
        } catch (Exception e) {
            throw new UriSyntaxException(uri, e);
        }
    }

    public static URI mkUri(String address, int port) {
        // The scheme defaults to https and the path to "/".
        return mkUri(address, port, "/");
    }

    public static URI mkUri(String scheme, String address, int port) {
        return mkUri(scheme, address, port, "/");
    }

    public static URI mkUri(String address, int port, String path) {
        return mkUri("https", address, port, path);
    }

    public static URI mkUri(String scheme, String address, int port, String path) {
        // Negative port falls back to the HTTPS default for https; other schemes leave it undefined.
        if (port < 0 && "https".equalsIgnoreCase(scheme)) {
            port = 443;
        }
        try {
            // A port of -1 leaves the port undefined for non-https schemes.
            URI result = new URI(scheme, null, address, port, path, null, null);

            // Check that the URI can also be converted to a URL.
            result.toURL();
            return result;
        } catch (Exception e) {
            // The message shows the port after defaulting, for example "host:443" when -1 was
            // passed.
            throw new UriSyntaxException(address + ":" + port, e);
        }
    }

    /**
     * Given a string url. Verify that the specified url is legal.
     *
     * @param url to be checked
     * @throws UrlSyntaxException if the url has syntax problems
     * @return URL converted from the given string url
     */
    public static URL mkUrl(String url) {
        try {
            // URL accepts some strings that URI rejects, such as unescaped spaces, and toURI below
            // catches those.
            URL result = new URL(url);

            // Check that the URL can also be converted to a URI.
            result.toURI();
            return result;
        } catch (Exception e) {
            throw new UrlSyntaxException(url, e);
        }
    }

    /**
     * Given a string address and an integer port. Verify that the specified network location is legal.
     * @param address string address
     * @param port integer port
     * @throws com.vmware.exception.UrlSyntaxException if the url has syntax problems
     * @return URL converted from the given string address and integer port
     */
    public static URL mkUrl(String address, int port) {
        // Negative port falls back to the HTTPS default.
        if (port < 0) {
            // Unlike mkUri, the scheme here is always https, so any negative port becomes 443.
            port = 443;
        }
        try {
            final URL result = new URL("https", address, port, "/");

            // Check that the URL can also be converted to a URI.
            result.toURI();
            return result;
        } catch (Exception e) {
            // The message shows the defaulted port, for example "host:443" for port -1.
            throw new UrlSyntaxException(address + ":" + port, e);
        }
    }
}
