/*
 * Picks the target File in a directory; suffix is ".ext" or empty.
 */
package com.c.a.m.a.storage;

import java.io.File;

public interface FileFactory
{
    File createFile(File dirPath, String suffix);
}
