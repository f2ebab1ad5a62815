/*
 * Maps an exception from HttpClient or the SSL layer onto one CommunicationException subtype and
 * keeps the original as its cause. convertException tests the exception and its direct cause
 * against a chain of types in a fixed order, and the first match wins. For connect failures and
 * SSL errors, the message text then picks a narrower subtype. The two check helpers look no deeper
 * than one level of cause, and anything unmatched becomes a plain CommunicationException.
 */
package com.vmware.exception.converter;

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

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * Converts exceptions thrown by HttpClient and the SSL layer into {@link CommunicationException} subtypes.
 */
public class ClientExceptionConverter {

    /**
     * Suffix stripped from an UnknownHostException message to leave just the host name.
     */
    private static final String UNKNOWN_HOST_EXCEPTION_DEFAULT_MESSAGE = ": Name or service not known";

    public static CommunicationException convertException(Exception e) {

        CommunicationException result;

        // Order of checks is important.

        if (checkExceptionAndCauseType(e, ConnectTimeoutException.class)) {
            // Checked before the SocketTimeoutException branch, so a connect timeout that wraps a
            // socket timeout as its cause still maps here.
            result = new ConnectTimeout(e.getMessage(), e);
        } else if (checkExceptionAndCauseType(e, SocketTimeoutException.class)) {
            result = new ReadTimeoutException(e.getMessage(), e);
        } else if (checkExceptionAndCauseType(e, HttpHostConnectException.class)) {
            // The message on either the exception or its cause picks the narrower subtype; with no
            // match it falls to ConnectException.
            if (checkExceptionAndCauseMessage(e, "No route to host")) {
                result = new NoRouteToHostException(e.getMessage(), e);
            } else if (checkExceptionAndCauseMessage(e, "Connection refused")) {
                result = new ConnectionRefusedException(e.getMessage(), e);
            } else {
                result = new ConnectException(e.getMessage(), e);
            }
        } else if (checkExceptionAndCauseType(e, UnknownHostException.class)) {
            // The type check passed on e or its direct cause, so whichever of the two matched is
            // the UnknownHostException.
            final UnknownHostException unknownHostException = UnknownHostException.class.isInstance(e) ? (UnknownHostException) e
                    : (UnknownHostException) e.getCause();
            // Kept when the message is null.
            String host = "(unknown)";
            if (unknownHostException.getMessage() != null) {
                final int endOfMessage = unknownHostException.getMessage().indexOf(
                        UNKNOWN_HOST_EXCEPTION_DEFAULT_MESSAGE);
                // Example: the message "db1: Name or service not known" gives index 3, so host is
                // "db1"; without the suffix the whole message is used.
                if (endOfMessage != -1) {
                    host = unknownHostException.getMessage().substring(0, endOfMessage);
                } else {
                    host = unknownHostException.getMessage();
                }
            }
            result = new DnsResolutionException(host, e);
        } else if (checkExceptionAndCauseType(e, SSLPeerUnverifiedException.class)) {
            // Must precede the SSLException branch, since SSLPeerUnverifiedException is a subclass
            // of SSLException.
            result = new SSLHostnameVerificationException(e.getMessage(), e);
        } else if (checkExceptionAndCauseType(e, SSLException.class)) {

            if (checkExceptionAndCauseMessage(e,
                    "Certificate seen on the network differs from the certificate we expected")) {
                result = new CertificateMismatchException(e.getMessage(), e);
            } else {
                result = new GenericSSLException(e.getMessage(), e);
            }

        } else {
            // Fallback for anything not matched above.
            result = new CommunicationException(e.getMessage(), e);
        }

        return result;
    }

    public static boolean checkExceptionAndCauseType(Exception e, Class<? extends Exception> cls) {
        // True if e itself or its direct cause is cls or a subclass of it; deeper causes are not
        // examined.
        return cls.isAssignableFrom(e.getClass()) || e.getCause() != null && cls.isAssignableFrom(e.getCause().getClass());
    }

    public static boolean checkExceptionAndCauseMessage(Exception e, String msg) {
        // Substring match on the message of e or its direct cause, skipping null messages.
        return e.getMessage() != null && e.getMessage().contains(msg)
                || e.getCause() != null && e.getCause().getMessage() != null && e.getCause().getMessage().contains(msg);
    }
}
