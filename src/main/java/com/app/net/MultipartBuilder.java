/*
 * Builds a multipart/form-data body in one in-memory byte buffer. Each addPart writes a delimiter
 * line, a Content-Disposition header, an optional Content-Type, a blank line, the data and a CRLF.
 * finish appends the closing delimiter and gives the post a byte-array entity whose content type
 * names the same boundary. Parts added after finish are not in that entity.
 */
package com.app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Collects multipart/form-data parts and, in finish(), sets them as the entity of the post.
 * Part names and file names go through the encoder.
 */
public class MultipartBuilder {
    private static final String CRLF = "\r\n";

    private final HttpPost post;

    private final UrlEncoder encoder;

    private final String boundary;

    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartBuilder(HttpPost post, UrlEncoder encoder) {
        this.post = post;
        this.encoder = encoder;
        // Ten dashes, then the current time and a random long in hex, so the boundary is unlikely
        // to occur inside any part's data.
        this.boundary = "----------" + Long.toHexString(System.currentTimeMillis())
                + Long.toHexString(new Random().nextLong());
    }

    private void write(String text) throws IOException {
        body.write(text.getBytes("UTF-8"));
    }

    private void writeHeader(String name, String fileName, String mimeType) throws IOException {
        // A part's delimiter is two dashes before the boundary; finish adds two more dashes after
        // it to end the body.
        write("--" + boundary + CRLF);
        String disposition = "Content-Disposition: form-data; name=\"" + encoder.encode(name) + "\"";
        if (fileName != null) {
            disposition += "; filename=\"" + encoder.encode(fileName) + "\"";
        }
        write(disposition + CRLF);
        if (mimeType != null) {
            write("Content-Type: " + mimeType + CRLF);
        }
        // The empty line ends the part's headers, and the part's bytes follow right after it.
        write(CRLF);
    }

    public void addPart(String name, byte[] value) throws IOException {
        writeHeader(name, null, null);
        body.write(value);
        write(CRLF);
    }

    public void addPart(String name, InputStream in, String fileName, String mimeType) throws IOException {
        writeHeader(name, fileName, mimeType);
        byte[] buffer = new byte[4096];
        int read;
        // Copies in 4096-byte chunks until read returns -1; the stream is not closed here.
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        write(CRLF);
    }

    /**
     * Closes the body and sets it on the post; call after the last part.
     */
    public void finish() throws IOException {
        write("--" + boundary + "--" + CRLF);
        ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        post.setEntity(entity);
    }
}
