/*
 * Copies an input stream to an output stream in buffer-sized chunks until end of stream.
 */
package com.c.a.m.a.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils
{

    public static boolean copy(InputStream in, OutputStream out)
    {
        // Default buffer of 4096 bytes; for example, a 10000-byte stream is moved in reads of at
        // most 4096 bytes each.
        return copy(in, out, 4096);
    }

    public static boolean copy(InputStream in, OutputStream out, int bufferSize)
    {
        return copy(in, out, new byte[bufferSize]);
    }

    /**
     * Returns true at end of stream and false on any IOException; neither stream is closed here.
     */
    public static boolean copy(InputStream in, OutputStream out, byte buffer[])
    {
        do
        {
            int count;
            try
            {
                count = in.read(buffer);
                if(count == -1)
                {
                    return true;
                }
                out.write(buffer, 0, count);
            } catch(IOException e)
            {
                return false;
            }
        } while(true);
    }
}
