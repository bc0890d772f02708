package com.c.a.m.a.storage;

import java.io.InputStream;

public interface StreamHolder
{
    public abstract InputStream getStream();

    public abstract void setStream(InputStream inputstream);
}
