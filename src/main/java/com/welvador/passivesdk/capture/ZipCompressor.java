package com.welvador.passivesdk.capture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the given files, each under its own name, into one archive.
 */
public class ZipCompressor {

    private final File[] files;
    private final String zipPath;

    public ZipCompressor(File[] files, String zipPath) {
        this.files = files;
        this.zipPath = zipPath;
    }

    public File compress() throws IOException {
        File zipFile = new File(zipPath);
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                if (file == null || !file.exists()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
        }
        return zipFile;
    }
}
