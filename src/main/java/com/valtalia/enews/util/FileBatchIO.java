/*
 * Whole-file helpers that read a file into a UTF-8 string and write a byte array or string in one
 * call. Name arguments are resolved against FileManager's app directory, while File arguments are
 * used as given. Every I/O failure is rethrown as an unchecked RuntimeException that carries the
 * path.
 */
package com.valtalia.enews.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileBatchIO {
    // READ
    public static String readText(String path) {
        return readText(FileManager.getInstance().getFile(path));
    }

    public static String readText(File file) {
        try {
            // The length is taken once before reading, and the cast to int limits it to what fits
            // in an int.
            int length = (int)file.length();
            // One spare byte past the known length lets the loop run until read returns -1 or the buffer fills.
            byte[] bytes = new byte[length+1];
            FileInputStream in = new FileInputStream(file);
            int offset = 0;
            while (offset < length + 1) {
                int count = in.read(bytes, offset, (length+1) - offset);
                if (count > -1) {
                    offset = offset + count;
                } else {
                    break;
                }
            }
            in.close();
            // Only the first length bytes are decoded, so any bytes beyond the length seen at the
            // start are dropped.
            String text = new String(bytes, 0, length, "UTF-8");
            return text;
        } catch (IOException e) {
            throw(new RuntimeException("Could not read from '" + file.getPath() + "'", e));
        }
    }

    // WRITE
    public static void write(String text, String path) {
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        write(text.getBytes(), path);
    }

    public static void write(byte[] bytes, String path) {
        writeToPath(bytes, bytes.length, FileManager.getInstance().getPath(path));
    }

    public static void write(String text, File file) {
        byte[] bytes = text.getBytes();
        write(bytes, bytes.length, file);
    }

    public static void write(byte[] bytes, int count, File file) {
        writeToPath(bytes, count, file.getPath());
    }

    public static void write(byte[] bytes, int count, String path) {
        writeToPath(bytes, count, FileManager.getInstance().getPath(path));
    }

    /**
     * FileOutputStream creates the file or truncates it. Then count bytes from index 0 are
     * written, so count must not exceed bytes.length. A missing parent directory shows up as the
     * File Not Found exception.
     */
    public static void writeToPath(byte[] bytes, int count, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            out.write(bytes, 0, count);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            throw(new RuntimeException("File Not Found to write '" + path + "'", e));
        } catch (IOException e) {
            throw(new RuntimeException("Could not write to '" + path + "'", e));
        }
    }
}
