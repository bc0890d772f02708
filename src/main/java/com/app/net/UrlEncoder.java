package com.app.net;

/**
 * Encodes a form value, such as a multipart part name or file name.
 */
public interface UrlEncoder {
    String encode(String value);
}
