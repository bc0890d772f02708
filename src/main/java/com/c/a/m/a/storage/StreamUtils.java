package com.c.a.m.a.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils
{

    public StreamUtils()
    {
    }

    public static boolean copy(InputStream inputstream, OutputStream outputstream)
    {
        return copy(inputstream, outputstream, 4096);
    }

    public static boolean copy(InputStream inputstream, OutputStream outputstream, int i)
    {
        return copy(inputstream, outputstream, new byte[i]);
    }

    public static boolean copy(InputStream inputstream, OutputStream outputstream, byte buffer[])
    {
        boolean flag = true;
        do
        {
            int i;
            try
            {
                i = inputstream.read(buffer);
                if(i == -1)
                {
                    return flag;
                }
                outputstream.write(buffer, 0, i);
            } catch(IOException ioexception)
            {
                flag = false;
                return flag;
            }
        } while(true);
    }
}
