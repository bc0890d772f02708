/*
 * Supplies the InputStream that FileSaver copies; getStream is called on a background thread.
 */
package com.c.a.m.a.storage;

import java.io.InputStream;

public interface StreamHolder
{
    InputStream getStream();

    void setStream(InputStream stream);
}
